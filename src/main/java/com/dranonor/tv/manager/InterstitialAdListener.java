/*
 * Listener that AdManager.preloadInterstitial attaches. Once the ad has loaded, it is shown only
 * if AdManager reports an ad is due, and opening it records the time so the next ad waits 15
 * minutes.
 */
package com.dranonor.tv.manager;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

final class InterstitialAdListener extends AdListener {

    final InterstitialAd interstitialAd;

    final Context context;

    InterstitialAdListener(InterstitialAd interstitialAd, Context context) {
        this.interstitialAd = interstitialAd;
        this.context = context;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        if (interstitialAd.isLoaded() && AdManager.isAdDue(context)) {

            interstitialAd.show();
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdManager.recordAdShown(context);
    }

}
