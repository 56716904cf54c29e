/*
 * Dialog button listener from showCallDialog. It asks the activity to request the call permission
 * for the stored number, then dismisses the dialog.
 */
package com.pelsalin.jywl.ui.base;

import android.content.DialogInterface;

class CallClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    final String phone;

    CallClickListener(BaseActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.requestCallPermission(phone);
        dialog.dismiss();
    }
}
