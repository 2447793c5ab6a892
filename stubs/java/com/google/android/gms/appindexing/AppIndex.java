// Stand-in for App Indexing: API is its API, AppIndexApi its view start/end calls.
package com.google.android.gms.appindexing;

public class AppIndex {

    public static final Object API = new Object();
    public static final AppIndexApi AppIndexApi = new AppIndexApi();
}
