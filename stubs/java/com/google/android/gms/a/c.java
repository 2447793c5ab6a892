// Stand-in for App Indexing: a is its API, c its view start/end calls (they do nothing).
package com.google.android.gms.a;

import com.google.android.gms.common.api.q;

public class c {

    public static final Object a = new Object();
    public static final c c = new c();

    public void a(q client, a_2 action) {
    }

    public void b(q client, a_2 action) {
    }
}
