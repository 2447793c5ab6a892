// Stand-in for Firebase Auth: signInAnonymously signs in at once and returns a finished Play
// services task, whose listeners are called on the main thread. Tests sign out by clearing the
// field user (reflection).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    private volatile FirebaseUser user;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return user;
    }

    public Task<AuthResult> signInAnonymously() {
        if (user == null) user = new FirebaseUser();
        return Tasks.forResult(null);
    }
}
