/*
 * Dismiss callback that LoadingDialog registers on itself. It keeps a reference to that dialog,
 * but onDismiss has an empty body, so dismissal triggers nothing here.
 */
package com.pelsalin.jywl.widget;

import android.content.DialogInterface;

class LoadingDismissListener implements DialogInterface.OnDismissListener {
   final LoadingDialog loadingDialog;

   LoadingDismissListener(LoadingDialog loadingDialog) {
      this.loadingDialog = loadingDialog;
   }

   @Override
   public void onDismiss(DialogInterface dialogInterface) {
   }
}
