// Stand-in for the Play services API client builder: a(api) adds an API, b() builds.
package com.google.android.gms.common.api;

import android.content.Context;

public class r {

    public r(Context context) {
    }

    public r a(Object api) {
        return this;
    }

    public q b() {
        return new q();
    }
}
