package com.dranonor.tv.manager;

import com.google.android.gms.d.a_2;
import com.google.android.gms.d.e;
import com.dranonor.tv.manager.ChannelCallback;

final class AuthCallback implements a_2<Object> {

    final ChannelCallback callback;

    AuthCallback(ChannelCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(e<Object> task) {
        // The dialog is dismissed either way; the callback gets auth_success or auth_failed as a
        // status.
        if (task.a()) {
            ProgressDialogHelper.dismissDialog();
            callback.status("auth_success");
        } else {
            ProgressDialogHelper.dismissDialog();
            callback.status("auth_failed");
        }
    }
}
