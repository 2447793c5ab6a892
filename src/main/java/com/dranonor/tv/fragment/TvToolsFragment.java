/*
 * Shows either the add or the edit child fragment, depending on the Task in the Config stored in
 * the arguments. onActivityCreated passes that Config to toView, which shows one child and hides
 * the other. For EDIT, toView also hands the Config to the visible ChannelEditFragment and
 * refreshes it. Current-fragment lookups go to whichever child is visible.
 */
package com.dranonor.tv.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranonor.tv.R;
import com.dranonor.tv.control.config.Config;
import com.dranonor.tv.control.config.Task;
import com.dranonor.tv.data.model.Channel;
import com.dranonor.tv.fragment.util.FragmentUtil;

public class TvToolsFragment extends BaseFragment {

    private Config<Channel> getConfig() {
        Bundle argument = getArguments();
        // The Config is stored under the Config class name, and the result is null when no
        // arguments were set.
        return argument != null ? argument.getParcelable(Config.class.getName()) : null;
    }

    /**
     * The add fragment is preferred when both are visible. Null is returned when neither exists or
     * neither is visible.
     */
    private BaseFragment getCurrentFragment() {
        BaseFragment fragment = FragmentUtil.findFragmentById(this, R.id.fragmentAdd);
        if (fragment == null || !fragment.isVisible()) {
            fragment = FragmentUtil.findFragmentById(this, R.id.fragmentEdit);
            if (fragment == null || !fragment.isVisible()) {
                fragment = null;
            }
        }
        return fragment;
    }

    private int getLayoutId() {
        return R.layout.fragment_tv_tools;
    }

    public static BaseFragment newInstance() {
        return new TvToolsFragment();
    }

    @Override
    public boolean toBackPressed() {
        return false;
    }

    @Override
    public BaseFragment toCurrentFragment() {
        BaseFragment fragment = getCurrentFragment();
        // Delegates to the visible child, and returns null when no child is visible.
        return fragment == null ? null : fragment.toCurrentFragment();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Parcelable> void toView(Config<T> config) {
        // A task other than ADD or EDIT leaves both children unchanged.
        if (config.getTask() == Task.ADD) {
            FragmentUtil.findFragmentById(this, R.id.fragmentAdd).showFragment();
            FragmentUtil.findFragmentById(this, R.id.fragmentEdit).hideFragment();
        } else if (config.getTask() == Task.EDIT) {
            FragmentUtil.findFragmentById(this, R.id.fragmentAdd).hideFragment();
            FragmentUtil.findFragmentById(this, R.id.fragmentEdit).showFragment();

            // getCurrentFragment checks the add fragment first, so this finds the edit fragment
            // only once the add one reports not visible. isInstance is also false for null.
            if (ChannelEditFragment.class.isInstance(getCurrentFragment())) {
                ChannelEditFragment fragment = (ChannelEditFragment) getCurrentFragment();
                // The unchecked cast assumes an EDIT config holds Channel items, like the one the
                // long press in ChannelHomeFragment builds.
                fragment.setConfig((Config<Channel>) config);
                fragment.refresh();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toView(getConfig());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(getLayoutId(), container, false);
    }

}
