/*
 * Base for pager adapters that cache each page's fragment in a SparseArray keyed by position, so a
 * page can be looked up later with getFragment. Subclasses fill the cache from getItem through
 * setFragment, and instantiateItem stores whatever fragment the superclass returns.
 */
package com.dranonor.tv.fragment.adapter;

import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.dranonor.tv.fragment.BaseFragment;

public abstract class BaseFragmentAdapter extends FragmentPagerAdapter {

    protected final SparseArray<BaseFragment> fragments = new SparseArray<>();

    protected BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract BaseFragment getFragment(int position);

    public abstract void setFragment(int position, BaseFragment fragment);

    /**
     * Also caches a page that the fragment manager restored by its tag, which getItem never sees.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // The cast requires every page to be a BaseFragment.
        setFragment(position, (BaseFragment) fragment);
        return fragment;
    }
}
