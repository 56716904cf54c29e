package com.pelsalin.jywl.ui.base;

import android.content.DialogInterface;

/**
 * Closes the dialog; the fragment reference goes unused.
 */
class HelperDismissListener implements DialogInterface.OnClickListener {

    final BaseFragment helper;

    HelperDismissListener(BaseFragment helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
