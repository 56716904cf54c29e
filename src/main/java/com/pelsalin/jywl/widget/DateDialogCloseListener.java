/*
 * Close button of the date dialog: it dismisses the static dialog without sending any message.
 */
package com.pelsalin.jywl.widget;

final class DateDialogCloseListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        DateDialog.dialog.dismiss();
    }
}
