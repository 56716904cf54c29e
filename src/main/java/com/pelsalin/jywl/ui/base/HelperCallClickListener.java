package com.pelsalin.jywl.ui.base;

import android.content.DialogInterface;

/**
 * Dials through the fragment and then closes the dialog, with no permission request of its own.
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
        helper.dialPhone(phone);
        dialog.dismiss();
    }
}
