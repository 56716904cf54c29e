/*
 * Cancel button of the select dialog: it dismisses the static SelectDialog dialog without sending
 * a result.
 */
package com.pelsalin.jywl.widget;

final class SelectDialogCancelListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        SelectDialog.dialog.dismiss();
    }
}
