// Stand-in for the Play services API client: c() connects, d() disconnects (nothing to do).
package com.google.android.gms.common.api;

public class q {

    public void c() {
    }

    public void d() {
    }
}
