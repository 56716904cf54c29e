/*
 * Clears the static DateDialog.dialog reference once the dialog is dismissed, so the field no
 * longer points at a closed dialog.
 */
package com.pelsalin.jywl.widget;

final class DateDialogDismissListener implements android.content.DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(android.content.DialogInterface dialog) {
        DateDialog.dialog = null;
    }
}
