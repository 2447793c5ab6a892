package com.dranonor.tv.manager;

import android.app.ProgressDialog;

import com.dranonor.tv.activity.BaseActivity;

public class ProgressDialogHelper {

    private static ProgressDialog dialog;

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void showDialog(BaseActivity activity, String message) {
        if (dialog == null) {
            // Created once with the first activity and reused for later ones.
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
        }

        dialog.setMessage(message + "...");

        //If activity is not alive, bail
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
    }

}
