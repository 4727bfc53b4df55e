/*
 * Wraps one ProgressDialog for the given activity with a fixed loading message. The user cannot
 * cancel it, so only closeDialog() dismisses it.
 */
package com.quaberio.qingsongindex.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * A modal loading dialog over the activity.
 */
public class DialogUtil {

    private ProgressDialog dialog;

    public DialogUtil(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中…");
        dialog.setCancelable(false);
    }

    public void showLoadDialog() {
        dialog.show();
    }

    public void closeDialog() {
        dialog.dismiss();
    }
}
