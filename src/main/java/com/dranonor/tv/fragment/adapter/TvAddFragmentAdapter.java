/*
 * Two-page pager adapter: position 0 holds the automatic channel-add fragment, titled Auto, and
 * position 1 the manual one, titled Manual. getItem first checks the position cache shared with
 * BaseFragmentAdapter. It creates a fragment only on a miss and stores it back, so repeated calls
 * return the same instance.
 */
package com.dranonor.tv.fragment.adapter;

import android.app.Fragment;
import android.app.FragmentManager;

import com.dranonor.tv.fragment.BaseFragment;
import com.dranonor.tv.fragment.ChannelAddAutoFragment;
import com.dranonor.tv.fragment.ChannelAddManualFragment;

public class TvAddFragmentAdapter extends BaseFragmentAdapter {

    public TvAddFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = getFragment(position);
        if (fragment == null) {
            // Positions outside 0 and 1 match no case and leave fragment null, which is then
            // cached.
            switch (position) {
                case 0:
                    fragment = ChannelAddAutoFragment.newInstance();
                    break;
                case 1:
                    fragment = ChannelAddManualFragment.newInstance();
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
                return "Auto";
            case 1:
                return "Manual";
        }
        // Unknown positions get an empty title.
        return "";
    }

    @Override
    public void setFragment(int position, BaseFragment fragment) {
        fragments.put(position, fragment);
    }
}
