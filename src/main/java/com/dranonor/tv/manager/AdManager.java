package com.dranonor.tv.manager;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.i;
import com.dranonor.tv.R;
import com.dranonor.tv.control.util.TimeUtils;
import com.dranonor.tv.data.repository.AppPreferences;

public class AdManager {

    /**
     * Shared by all callers; created once under adLock and then reused.
     */
    private static i interstitialAd = null;
    private static final Object adLock = new Object();

    public static void preloadInterstitial(Context context) {

        i ads = getOrCreateInterstitial(context);

        ads.a(new e_2().b(d_2.a).a());

        ads.a(new InterstitialAdListener(ads, context));

    }

    public static void loadBannerAfterDelay(AdView adView) {

        // The thread only does the online check; the ad work is posted to the view.
        new Thread(new AdViewRunnable(adView)).start();
    }

    public static boolean isAdDue(Context context) {

        long currentTime = TimeUtils.currentTimeMillis();

        long adTime = AppPreferences.getInstance(context).getInterstitialAd();

        // delta equals currentTime only when the stored time is 0. Example: last ad 20 minutes ago
        // gives 1,200,000 ms > 900,000, so due.
        long delta = currentTime - adTime;

        //due if the last ad was shown over 15 minutes ago, or never
        if (delta > 15 * 60 * 1000 || delta == currentTime) {
            return true;
        }
        return false;
    }

    public static void recordAdShown(Context context) {

        long currentTime = TimeUtils.currentTimeMillis();
        AppPreferences.getInstance(context).setInterstitialAd(currentTime);
    }

    private static i getOrCreateInterstitial(Context context) {

        synchronized (adLock) {

            if (interstitialAd != null) {
                return interstitialAd;
            }

            // With a null context and no instance yet, null is returned.
            if (context != null) {
                interstitialAd = new i(context);
                interstitialAd.a(context.getString(R.string.interstitial_ad_unit_id));
            }

            return interstitialAd;
        }
    }

}
