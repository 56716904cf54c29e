/*
 * Click listener that dismisses the AlertDialog it was constructed with; onClick reads only the
 * dialog, not the fragment.
 */
package com.pelsalin.jywl.ui.home;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    final AlertDialog dialog;

    DismissDialogClickListener(HomeFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
