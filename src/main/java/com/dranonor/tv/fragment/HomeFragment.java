/*
 * Hosts a tab bar and a ViewPager whose pages come from HomeFragmentAdapter on the child fragment
 * manager. The view must exist before any of the getters are useful. Back presses and
 * current-fragment lookups go to the selected page, which may forward them to its own nested
 * fragment.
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
import com.dranonor.tv.fragment.adapter.HomeFragmentAdapter;

public class HomeFragment extends BaseFragment {

    /**
     * The pager's current index picks a page from the adapter, and that page's own current
     * fragment is returned. This needs the view and the adapter set in initView, since a null
     * pager would throw here.
     */
    private BaseFragment getCurrentFragment() {
        HomeFragmentAdapter adapter = getFragmentAdapter();
        BaseFragment fragment = adapter.getFragment(getViewPager().getCurrentItem());
        return fragment.toCurrentFragment();
    }

    private HomeFragmentAdapter getFragmentAdapter() {
        return ((HomeFragmentAdapter) getViewPager().getAdapter());
    }

    private int getLayoutId() {
        return R.layout.fragment_tabpager;
    }

    private TabLayout getTabLayout() {
        View view = getView();
        return view == null ? null : (TabLayout) view.findViewById(R.id.tabLayout);
    }

    private ViewPager getViewPager() {
        View view = getView();
        return view == null ? null : (ViewPager) view.findViewById(R.id.viewPager);
    }

    private void initView() {
        ViewPager viewPager = getViewPager();
        // The child fragment manager keeps the pages nested inside this fragment.
        viewPager.setAdapter(new HomeFragmentAdapter(getChildFragmentManager()));
        TabLayout tabLayout = getTabLayout();
        tabLayout.setupWithViewPager(viewPager);
    }

    public static BaseFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public boolean toBackPressed() {
        // The result is whatever the selected page decides about the back press.
        return getCurrentFragment().toBackPressed();
    }

    @Override
    public BaseFragment toCurrentFragment() {
        return getCurrentFragment();
    }

    @Override
    public <T extends Parcelable> void toView(Config<T> config) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(getLayoutId(), container, false);
    }


}
