/*
 * The fragment-side twin of CallClickListener. A click asks the BaseFragment to request the call
 * permission for the stored number, then dismisses the dialog.
 */
package com.pelsalin.jywl.ui.base;

import android.content.DialogInterface;

class HelperPermissionClickListener implements DialogInterface.OnClickListener {

    final BaseFragment helper;
    final String phone;

    HelperPermissionClickListener(BaseFragment helper, String phone) {
        this.helper = helper;
        this.phone = phone;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        helper.requestCallPermission(phone);
        dialog.dismiss();
    }
}
