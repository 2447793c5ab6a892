/*
 * Reports whether a view is VISIBLE; INVISIBLE and GONE both count as not visible.
 */
package com.dranonor.tv.fragment.util;

import android.view.View;

public class ViewUtil {

    private ViewUtil() {
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
