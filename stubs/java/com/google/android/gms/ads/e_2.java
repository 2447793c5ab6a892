// Stand-in for the Google Mobile Ads request builder: b() adds a test device, a() builds.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {

    private final List<String> testDevices = new ArrayList<>();

    public e_2 b(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    public d_2 a() {
        return new d_2(testDevices);
    }
}
