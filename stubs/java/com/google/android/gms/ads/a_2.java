// Stand-in for the Google Mobile Ads listener: a() = loaded, d() = opened.
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void d() {
    }
}
