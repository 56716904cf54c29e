package com.pelsalin.jywl.ui.base;

import android.content.DialogInterface;

/**
 * Closes the dialog only; the activity field is kept but never used here.
 */
class CancelClickListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;

    CancelClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
