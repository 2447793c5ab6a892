// Stand-in for the Google Mobile Ads interstitial: loading marks it loaded and tells the listener
// onAdLoaded on the main thread; show tells it onAdOpened.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private volatile AdListener listener;
    private volatile boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read now: the listener is set after load is called.
                AdListener current = listener;
                if (current != null) current.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        AdListener current = listener;
        if (current != null) current.onAdOpened();
    }
}
