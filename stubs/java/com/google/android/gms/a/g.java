// Stand-in for the App Indexing thing builder: c(name), d(description), b(url), b() builds.
package com.google.android.gms.a;

import android.net.Uri;

public class g {

    public g c(String name) {
        return this;
    }

    public g d(String description) {
        return this;
    }

    public g b(Uri url) {
        return this;
    }

    public f b() {
        return new f();
    }
}
