/*
 * Shared base for the app's fragments. It resolves a Context across platform versions, toggles the
 * root view between VISIBLE and GONE, and lazily builds one touch handler for a RecyclerView.
 * Subclasses supply back handling, the innermost active fragment and a config-driven view update.
 */
package com.dranonor.tv.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.fragment.util.ViewUtil;
import com.dranonor.tv.touch.ChannelCategoryHandler;
import com.dranonor.tv.touch.ItemClickListener;

public abstract class BaseFragment extends Fragment {

    /**
     * Fragment.getContext exists only from API 23 (M). Below that it falls back to the activity,
     * then to the root view's context, and returns null when neither is available.
     */
    protected Context toContext() {
        Context context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context = getContext();
        } else {
            context = getActivity();
            if (context == null) {
                View view = getView();
                context = view != null ? view.getContext() : null;
            }
        }
        return context;
    }

    /**
     * The visibility check makes this a no-op when there is no view or it is already shown.
     * hideFragment uses GONE, so a hidden fragment takes no layout space.
     */
    protected void showFragment() {
        View view = getView();
        if (view != null && !ViewUtil.isVisible(view)) {
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void hideFragment() {
        View view = getView();
        if (view != null && ViewUtil.isVisible(view)) {
            view.setVisibility(View.GONE);
        }
    }

    protected void toSearch(String query) {

    }

    public abstract boolean toBackPressed();

    public abstract BaseFragment toCurrentFragment();

    public abstract <T extends Parcelable> void toView(Config<T> config);

    private ChannelCategoryHandler recyclerViewItemClickListener;

    /**
     * Creates the handler on the first call and returns that same instance afterwards. Later calls
     * ignore both arguments, so a different list or listener passed later is never wired up.
     */
    protected ChannelCategoryHandler getRecyclerListener(RecyclerView recyclerList, ItemClickListener itemListener) {
        if (recyclerViewItemClickListener != null) {
            return recyclerViewItemClickListener;
        } else {
            recyclerViewItemClickListener = new ChannelCategoryHandler(recyclerList.getContext(), recyclerList, itemListener);
            return recyclerViewItemClickListener;
        }
    }

}
