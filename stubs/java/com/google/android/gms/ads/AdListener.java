// Stand-in for the Google Mobile Ads listener: onAdLoaded, onAdOpened.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
