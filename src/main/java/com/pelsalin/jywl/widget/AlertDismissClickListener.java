/*
 * Click handler that only closes the alert dialog it was built with, and sends no message to any
 * handler.
 */
package com.pelsalin.jywl.widget;

final class AlertDismissClickListener implements android.view.View.OnClickListener {
    final android.app.AlertDialog dialog;

    AlertDismissClickListener(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View view) {
        dialog.dismiss();
    }
}
