package com.pelsalin.jywl.widget;

/**
 * Closes the shared static select dialog without sending any message.
 */
final class SelectDialogDismissListener implements android.view.View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        SelectDialog.dialog.dismiss();
    }
}
