package com.dranonor.tv.manager;

import android.content.Context;

import com.google.android.gms.ads.a_2;
import com.google.android.gms.ads.i;

final class InterstitialAdListener extends a_2 {

    final i interstitialAd;

    final Context context;

    InterstitialAdListener(i interstitialAd, Context context) {
        this.interstitialAd = interstitialAd;
        this.context = context;
    }

    @Override
    public void a() {
        super.a();

        // Both checks must pass; isAdDue keeps ads at least 15 minutes apart.
        if (interstitialAd.a() && AdManager.isAdDue(context)) {

            interstitialAd.b();
        }
    }

    @Override
    public void d() {
        super.d();
        // Stamps the current time, which restarts the 15-minute wait in isAdDue.
        AdManager.recordAdShown(context);
    }

}
