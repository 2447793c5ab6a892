/*
 * Process-wide holder of two long timestamps kept in the default SharedPreferences under the keys
 * interstitial_ad and firebase_sync_time. Each getter returns 0 when its key has never been
 * written.
 */
package com.dranonor.tv.data.repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    private static AppPreferences instance;

    private final Context context;

    private AppPreferences(Context context) {
        // Holding the application context keeps the singleton from holding on to an Activity.
        this.context = context.getApplicationContext();

    }

    public static AppPreferences getInstance(Context context) {
        // Created on the first call; the context passed on later calls is ignored.
        instance = instance == null ? new AppPreferences(context) : instance;
        return instance;
    }

    public long getInterstitialAd() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences != null ? preferences.getLong("interstitial_ad", 0) : 0;
    }

    public void setInterstitialAd(long time) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("interstitial_ad", time);
        // apply commits in memory at once and writes to disk asynchronously, so a read right after
        // sees the new value.
        editor.apply();
    }

    public long getFirebaseSyncTime() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences != null ? preferences.getLong("firebase_sync_time", 0) : 0;
    }

    public void setFirebaseSyncTime(long time) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("firebase_sync_time", time);
        editor.apply();
    }

}
