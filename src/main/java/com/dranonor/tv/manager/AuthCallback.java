/*
 * Completion listener for anonymous sign-in. Whichever way the task ends, it dismisses the shared
 * progress dialog and then reports auth_success or auth_failed to the channel callback as a status
 * string.
 */
package com.dranonor.tv.manager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

final class AuthCallback implements OnCompleteListener<AuthResult> {

    final ChannelCallback callback;

    AuthCallback(ChannelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            ProgressDialogHelper.dismissDialog();
            callback.status("auth_success");
        } else {
            ProgressDialogHelper.dismissDialog();
            callback.status("auth_failed");
        }
    }
}
