/*
 * Runs on a plain background thread and does nothing when offline. Otherwise it posts the
 * visibility-and-load step onto the ad view with a 1500 ms delay.
 */
package com.dranonor.tv.manager;

import com.google.android.gms.ads.AdView;
import com.dranonor.tv.control.util.NetworkUtil;

final class AdViewRunnable implements Runnable {

    final AdView adView;

    AdViewRunnable(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        if (!NetworkUtil.isOnline()) {
            return;
        }
        if (adView != null) {
            adView.postDelayed(new AdViewVisibilityRunnable(this), 1500);
        }
    }
}
