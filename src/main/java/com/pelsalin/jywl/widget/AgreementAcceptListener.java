/*
 * Click handler for the agreement dialog's accept button. It posts a Message with code 4 to the
 * handler when one was given, then closes the dialog that HintDialog currently holds.
 */
package com.pelsalin.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AgreementAcceptListener implements View.OnClickListener {
   final Handler handler;

   AgreementAcceptListener(Handler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(View view) {
      if(this.handler != null) {
         Message message = new Message();
         message.what = 4;
         this.handler.sendMessage(message);
      }

      // The dialog is closed even when no handler was passed, so tapping accept always closes it.
      HintDialog.dialog.dismiss();
   }
}
