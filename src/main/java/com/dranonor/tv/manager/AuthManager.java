/*
 * Starts anonymous Firebase sign-in unless a user is already signed in.
 */
package com.dranonor.tv.manager;

import com.google.firebase.auth.FirebaseAuth;
import com.dranonor.tv.activity.BaseActivity;

public class AuthManager {

    /**
     * Returns false and starts nothing if a user exists. Otherwise it shows the dialog, starts
     * sign-in and returns true before sign-in completes.
     */
    public static <T> boolean authenticate(BaseActivity activity, ChannelCallback<T, String> callback) {
        if (DataRepository.getInstance().isSignedIn()) {
            return false;
        } else {
            ProgressDialogHelper.showDialog(activity, "Authenticating");
            FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(new AuthCallback(callback));
            return true;
        }
    }
}
