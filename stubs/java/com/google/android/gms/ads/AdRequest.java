// Stand-in for the Google Mobile Ads request and its builder; DEVICE_ID_EMULATOR is the emulator's
// test device id. Nothing is served, so the request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "B3EEABB8EE11C2BE770B684D95219ECB";

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
