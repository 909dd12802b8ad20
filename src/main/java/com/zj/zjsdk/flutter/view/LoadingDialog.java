/*
 * Builds but does not show a modal spinner dialog; the caller shows and dismisses it, since
 * setCancelable(false) blocks the back key.
 */
package com.zj.zjsdk.flutter.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A plain loading dialog: a progress spinner that the user cannot dismiss.
 */
public class LoadingDialog {

    public static Dialog create(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        return dialog;
    }
}
