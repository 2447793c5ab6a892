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
        if (dialog == null || dialog.getOwnerActivity() != activity) {
            // Created once for each activity and reused by that activity's later calls.
            dialog = new ProgressDialog(activity);
            dialog.setOwnerActivity(activity);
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
