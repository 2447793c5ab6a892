// Stand-in for the Google Mobile Ads interstitial: loading marks it loaded and tells the listener
// a() on the main thread; b() (show) tells it d() (opened).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class i {

    private String adUnitId;
    private volatile a_2 listener;
    private volatile boolean loaded;

    public i(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Read now: the listener is set after load is called.
                a_2 current = listener;
                if (current != null) current.a();
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        a_2 current = listener;
        if (current != null) current.d();
    }
}
