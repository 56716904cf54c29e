/*
 * Button listener used by showAlert. It dismisses the dialog first and then finishes the owning
 * activity.
 */
package com.pelsalin.jywl.ui.base;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
