/*
 * Drives interstitial and banner ads. A single shared interstitial is created lazily, and
 * preloading attaches a listener that shows it once it has loaded, if enough time has passed.
 * Banner loading is handed to a background runnable. The last-shown time lives in AppPreferences:
 * recordAdShown writes it and isAdDue reads it.
 */
package com.dranonor.tv.manager;

import android.content.Context;
import android.text.format.DateUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dranonor.tv.R;
import com.dranonor.tv.control.util.TimeUtils;
import com.dranonor.tv.data.repository.AppPreferences;

public class AdManager {

    /**
     * Created on first use under adLock and reused by every later preload.
     */
    private static InterstitialAd interstitialAd = null;
    private static final Object adLock = new Object();

    public static void preloadInterstitial(Context context) {

        InterstitialAd ads = getOrCreateInterstitial(context);

        ads.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());

        ads.setAdListener(new InterstitialAdListener(ads, context));

    }

    public static void loadBannerAfterDelay(AdView adView) {

        new Thread(new AdViewRunnable(adView)).start();
    }

    public static boolean isAdDue(Context context) {

        long currentTime = TimeUtils.currentTimeMillis();

        long adTime = AppPreferences.getInstance(context).getInterstitialAd();

        long delta = currentTime - adTime;

        //due if the last ad was shown over 15 minutes ago, or never
        if (delta > 15 * DateUtils.MINUTE_IN_MILLIS || delta == currentTime) {
            return true;
        }
        return false;
    }

    public static void recordAdShown(Context context) {

        long currentTime = TimeUtils.currentTimeMillis();
        AppPreferences.getInstance(context).setInterstitialAd(currentTime);
    }

    private static InterstitialAd getOrCreateInterstitial(Context context) {

        synchronized (adLock) {

            if (interstitialAd != null) {
                return interstitialAd;
            }

            // If context is null and no instance exists yet, null is returned.
            if (context != null) {
                interstitialAd = new InterstitialAd(context);
                interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
            }

            return interstitialAd;
        }
    }

}
