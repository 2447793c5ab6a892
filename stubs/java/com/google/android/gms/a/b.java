// Stand-in for the App Indexing action builder: a(f) object, b(String) status, a() builds.
package com.google.android.gms.a;

public class b {

    public b(String type) {
    }

    public b a(f object) {
        return this;
    }

    public b b(String actionStatus) {
        return this;
    }

    public a_2 a() {
        return new a_2();
    }
}
