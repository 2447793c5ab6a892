// Stand-in for Firebase Auth: c() signs in anonymously at once, and the task's listener is called
// posted on the main thread. Tests sign out by clearing the field user (reflection).
package com.google.firebase.auth;

import com.google.android.gms.d.e;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private volatile i user;

    public static FirebaseAuth b() {
        return instance;
    }

    public i a() {
        return user;
    }

    public e<Object> c() {
        if (user == null) user = new i();
        return new e<Object>(true);
    }
}
