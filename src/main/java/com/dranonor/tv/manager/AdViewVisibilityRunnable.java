/*
 * Delayed step of banner loading: it reaches the ad view through the parent task, makes the view's
 * parent visible and then requests an ad. Because it is posted through View.postDelayed, it runs
 * on the UI thread.
 */
package com.dranonor.tv.manager;

import android.view.View;

import com.google.android.gms.ads.AdRequest;

class AdViewVisibilityRunnable implements Runnable {

    final AdViewRunnable parentTask;

    AdViewVisibilityRunnable(AdViewRunnable parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {

        if (parentTask.adView != null) {
            View parentView = (View) parentTask.adView.getParent();
            parentView.setVisibility(View.VISIBLE);
            parentTask.adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
