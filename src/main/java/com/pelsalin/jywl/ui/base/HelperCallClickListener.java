package com.pelsalin.jywl.ui.base;

import android.content.DialogInterface;

/**
 * Opens the link through the fragment and then closes the dialog.
 */
class HelperCallClickListener implements DialogInterface.OnClickListener {

    final BaseFragment helper;
    final String phone;

    HelperCallClickListener(BaseFragment helper, String phone) {
        this.helper = helper;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseFragment.openLink(helper, phone);
        dialog.dismiss();
    }
}
