/*
 * Click handler for the agreement dialog's decline button. It posts a Message with code 3, versus
 * 4 for accept, to the handler when one is set, then closes HintDialog's current dialog.
 */
package com.pelsalin.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AgreementDeclineListener implements View.OnClickListener {
   final Handler handler;

   AgreementDeclineListener(Handler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(View view) {
      if(this.handler != null) {
         Message message = new Message();
         message.what = 3;
         this.handler.sendMessage(message);
      }

      // The dialog closes whether or not a message was sent.
      HintDialog.dialog.dismiss();
   }
}
