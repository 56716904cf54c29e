/*
 * Closes the logout confirmation dialog and does nothing else; MineFragment uses it for the
 * dialog's cancel-labelled button.
 */
package com.pelsalin.jywl.ui.home;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MineFragment owner;

    CancelClickListener(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
