// Stand-in for the Google Mobile Ads request; a is the emulator's test device id.
package com.google.android.gms.ads;

import java.util.List;

public final class d_2 {

    public static final String a = "B3EEABB8EE11C2BE770B684D95219ECB";

    final List<String> testDevices;

    d_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
