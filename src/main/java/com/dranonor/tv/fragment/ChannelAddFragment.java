/*
 * Container screen that shows a TabLayout over a ViewPager whose pages come from
 * TvAddFragmentAdapter in the child fragment manager. It passes the current-fragment query and the
 * show call on to the page on display, so nested pages receive them through the same BaseFragment
 * methods. Every view lookup goes through getView, so each accessor returns null before the view
 * exists or after it is destroyed.
 */
package com.dranonor.tv.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranonor.tv.R;
import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.fragment.adapter.BaseFragmentAdapter;
import com.dranonor.tv.fragment.adapter.TvAddFragmentAdapter;

public class ChannelAddFragment extends BaseFragment {

    @Override
    public BaseFragment toCurrentFragment() {
        // Recurses into the visible page, which may itself be a container, and returns the
        // innermost fragment, or null when no adapter is set.
        BaseFragment fragment = getCurrentFragment();
        return fragment == null ? null : fragment.toCurrentFragment();
    }

    private BaseFragment getCurrentFragment() {
        BaseFragmentAdapter adapter = getFragmentAdapter();
        // The pager's current index selects the page. For example, with the second tab shown,
        // getCurrentItem is 1 and the adapter's fragment at position 1 is returned.
        return adapter == null ? null : adapter.getFragment(getViewPager().getCurrentItem());
    }

    private TvAddFragmentAdapter getFragmentAdapter() {
        ViewPager viewPager = getViewPager();
        return viewPager == null ? null : (TvAddFragmentAdapter) viewPager.getAdapter();
    }

    private BaseFragment getAutoFragment() {
        BaseFragmentAdapter adapter = getFragmentAdapter();
        return adapter == null ? null : adapter.getFragment(0);
    }

    private TabLayout getTabLayout() {
        View view = getView();
        return view == null ? null : (TabLayout) view.findViewById(R.id.tabLayout);
    }

    private ViewPager getViewPager() {
        View view = getView();
        return view == null ? null : (ViewPager) view.findViewById(R.id.viewPager);
    }


    private int getLayoutId() {
        return R.layout.fragment_tabpager;
    }

    public static BaseFragment newInstance() {
        return new ChannelAddFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Plain inflation without data binding; attachToRoot is false since the fragment manager
        // adds the view.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Runs after onCreateView, so getView is non-null here. The page fragments live in this
     * fragment's child fragment manager.
     */
    private void initView() {
        ViewPager viewPager = getViewPager();
        viewPager.setAdapter(new TvAddFragmentAdapter(getChildFragmentManager()));
        TabLayout tabLayout = getTabLayout();
        // setupWithViewPager builds one tab per adapter page, titled from the adapter's page
        // titles, and keeps tab and page selection in sync.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public <T extends Parcelable> void toView(Config<T> config) {

    }

    @Override
    public boolean toBackPressed() {
        return false;
    }

    /**
     * Shows this container, then the page on screen, so a page such as ChannelAddAutoFragment also
     * republishes its menu config.
     */
    @Override
    public void showFragment() {
        super.showFragment();
        BaseFragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.showFragment();
        }
    }

    @Override
    public void hideFragment() {
        super.hideFragment();
    }


}
