package com.pelsalin.jywl.widget;

import android.content.DialogInterface;

/**
 * Clears the static reference so the next show call builds a fresh dialog.
 */
final class HintDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        HintDialog.dialog = null;
    }
}
