/*
 * Pager adapter with one page, position 0, holding a channel home fragment titled Channels.
 * getItem returns the cached fragment when there is one; otherwise it creates the fragment and
 * caches it through setFragment.
 */
package com.dranonor.tv.fragment.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import com.dranonor.tv.fragment.BaseFragment;
import com.dranonor.tv.fragment.ChannelHomeFragment;

public class HomeFragmentAdapter extends BaseFragmentAdapter {

    public HomeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = getFragment(position);
        // Only position 0 has a case, so any other position leaves fragment null, and that null is
        // cached and returned.
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = ChannelHomeFragment.newInstance();
                    break;
            }
            setFragment(position, fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Channels";
        }
        // Positions other than 0 get an empty title.
        return "";
    }

    @Override
    public void setFragment(int position, BaseFragment fragment) {
        fragments.put(position, fragment);
    }
}
