/*
 * Button listener that only dismisses its dialog. showAlert and showCallDialog both use it for
 * their positive button.
 */
package com.pelsalin.jywl.ui.base;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    DismissClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
