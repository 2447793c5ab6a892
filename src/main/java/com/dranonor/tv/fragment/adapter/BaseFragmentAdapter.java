package com.dranonor.tv.fragment.adapter;

import android.app.FragmentManager;
import android.support.c.a.k;
import android.util.SparseArray;

import com.dranonor.tv.fragment.BaseFragment;

public abstract class BaseFragmentAdapter extends k {

    /**
     * Fragments cached by page position, so each page is built once per adapter.
     */
    protected final SparseArray<BaseFragment> maps = new SparseArray<>();

    protected BaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract BaseFragment getFragment(int key);

    public abstract void setFragment(int key, BaseFragment fragment);
}
