package com.pelsalin.jywl.ui.base;

import android.content.DialogInterface;

/**
 * Opens the link through the fragment and then closes the dialog.
 */
class HelperUpdateClickListener implements DialogInterface.OnClickListener {

    final BaseFragment helper;
    final String url;

    HelperUpdateClickListener(BaseFragment helper, String url) {
        this.helper = helper;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseFragment.openLink(helper, url);
        // The dialog is dismissed only after openLink returns.
        dialog.dismiss();
    }
}
