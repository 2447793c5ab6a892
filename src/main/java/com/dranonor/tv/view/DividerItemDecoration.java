/*
 * Draws the theme's listDivider drawable between the items of a RecyclerView laid out by a
 * LinearLayoutManager. getItemOffsets reserves room for the divider before every item except
 * adapter position 0: the intrinsic height in a vertical list, or the intrinsic width in a
 * horizontal one. onDraw then paints the drawable into that space. With drawFirst and drawLast
 * false, no divider appears above the first item or after the last. When the theme has no
 * listDivider, nothing is reserved or drawn.
 */
package com.dranonor.tv.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private boolean drawFirst = false;
    private boolean drawLast = false;

    public DividerItemDecoration(Context context) {
        // Passing a null attribute set reads the value from the context's theme. The TypedArray is
        // recycled as soon as the drawable has been taken from it.
        final TypedArray styledAttributes = context.obtainStyledAttributes(null,
                new int[]{android.R.attr.listDivider});
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

    /**
     * Throws for any layout manager that is not a LinearLayoutManager, so both overrides fail fast
     * on such a list.
     */
    private int getOrientation(RecyclerView parent) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        return layoutManager.getOrientation();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider == null) {
            return;
        }
        // The < 1 check covers adapter position 0 and also NO_POSITION (-1), which is returned for
        // views that no longer have an adapter position.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        // Initialized so every bound is definitely assigned for the compiler
        int left = 0, right = 0, top = 0, bottom = 0, size;
        int orientation = getOrientation(parent);
        int childCount = parent.getChildCount();

        // A vertical divider spans the parent's width inside its padding; a horizontal one spans
        // the parent's height inside its padding.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else { //horizontal
            size = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // Like getItemOffsets, the first item gets no divider before it unless drawFirst is set.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!drawFirst && parent.getChildAdapterPosition(child) < 1) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider fills the space reserved just outside the child's margin, e.g. top
                // 100, topMargin 8 and height 2 give bounds 90 to 92.
                bottom = child.getTop() - params.topMargin;
                top = bottom - size;
            } else { //horizontal
                // The horizontal case mirrors the vertical one, e.g. left 50, leftMargin 4 and
                // width 3 give bounds 43 to 46.
                right = child.getLeft() - params.leftMargin;
                left = right - size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }

        // Draw for the last one
        if (drawLast && childCount > 0) {
            // This is the last attached child, which is the adapter's last item only when that
            // item is laid out.
            View child = parent.getChildAt(childCount - 1);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            } else { //horizontal
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
