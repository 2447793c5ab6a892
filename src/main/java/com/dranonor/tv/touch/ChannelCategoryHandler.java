/*
 * Turns touches on a RecyclerView into item callbacks without consuming them. Interception feeds
 * each event to a GestureDetector and reports a tap as a click on the child under the finger,
 * while long presses come from the detector's own callback. Child views can also forward clicks
 * through dispatchChildClick, which needs setChildListener called first and the position stored as
 * the view's Integer tag.
 */
package com.dranonor.tv.touch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dispatches item clicks and long presses of a RecyclerView to an {@link ItemClickListener}.
 */
public class ChannelCategoryHandler implements RecyclerView.OnItemTouchListener {

    /**
     * Read at event time, so replacing it redirects later clicks, and null silences both
     * callbacks.
     */
    ItemClickListener itemListener;
    private GestureDetector gestureDetector;
    private ChildAttachListener childListener;

    public ChannelCategoryHandler(Context context, final RecyclerView recyclerView, ItemClickListener listener) {
        itemListener = listener;
        // onSingleTapUp returns true so that onTouchEvent returns true on a tap. The click branch
        // in onInterceptTouchEvent depends on that result.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && itemListener != null) {
                    // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) for a child
                    // that is being removed, and that value is passed on unchanged.
                    itemListener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && itemListener != null && gestureDetector.onTouchEvent(e)) {
            itemListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Always false, so the RecyclerView keeps handling scrolls and item touches itself; this
        // listener's onTouchEvent therefore never receives events.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    public void dispatchChildClick(View child) {
        // The tag must be an Integer: a missing tag throws NullPointerException on unboxing, and a
        // tag of another type throws ClassCastException.
        childListener.onChildItemClick(child, (Integer) child.getTag());
    }

    public void setChildListener(ChildAttachListener childListener) {
        this.childListener = childListener;
    }


}
