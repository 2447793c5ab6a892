// Stand-in for a finished Play services task: a() = succeeded; a listener added is called
// posted on the main thread.
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

public class e<T> {

    private final boolean successful;

    public e(boolean successful) {
        this.successful = successful;
    }

    public boolean a() {
        return successful;
    }

    public e<T> a(final a_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(e.this);
            }
        });
        return this;
    }
}
