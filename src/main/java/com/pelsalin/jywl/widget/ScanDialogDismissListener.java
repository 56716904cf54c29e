/*
 * Closes the static ScanDialog dialog on click; no message is sent to any handler.
 */
package com.pelsalin.jywl.widget;

final class ScanDialogDismissListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        ScanDialog.dialog.dismiss();
    }
}
