package com.pelsalin.jywl.widget;

import android.content.DialogInterface;

/**
 * Clears the static reference so the next show call builds a fresh dialog. A dialog that a newer one
 * replaced is reported dismissed after the newer is set, so only the current one clears it.
 */
final class HintDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (HintDialog.dialog == dialogInterface) HintDialog.dialog = null;
    }
}
