/*
 * Static lookups that fetch a fragment by container id or by tag, from an activity's fragment
 * manager or a fragment's child fragment manager, and cast the result to BaseFragment.
 */
package com.dranonor.tv.fragment.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;

import com.dranonor.tv.activity.BaseActivity;
import com.dranonor.tv.fragment.BaseFragment;

public class FragmentUtil {

    private FragmentUtil() {
    }

    public static BaseFragment findFragmentById(Activity activity, int resId) {
        return (BaseFragment) activity.getFragmentManager().findFragmentById(resId);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static BaseFragment findFragmentById(BaseFragment fragment, int resId) {
        // The framework added getChildFragmentManager in API 17, which this annotation marks.
        return (BaseFragment) fragment.getChildFragmentManager().findFragmentById(resId);
    }

    public static BaseFragment findFragmentByTag(BaseActivity activity, String tag) {
        return (BaseFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

}
