/*
 * Dismiss listener set on the upload progress dialog; it holds a reference to that dialog but does
 * nothing when the dialog closes.
 */
package com.pelsalin.jywl.widget;

class UploadDismissListener implements android.content.DialogInterface.OnDismissListener {
    final UploadProgressDialog dialog;

    UploadDismissListener(UploadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(android.content.DialogInterface dialogInterface) {
    }
}
