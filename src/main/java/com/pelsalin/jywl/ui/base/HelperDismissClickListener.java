/*
 * The fragment-side counterpart of DismissClickListener: a click on its button dismisses the
 * dialog and nothing more.
 */
package com.pelsalin.jywl.ui.base;

import android.content.DialogInterface;

class HelperDismissClickListener implements DialogInterface.OnClickListener {

    final BaseFragment helper;

    HelperDismissClickListener(BaseFragment helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
