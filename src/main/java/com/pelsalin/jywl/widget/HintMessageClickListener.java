/*
 * Button handler that posts a Message carrying the caller's what code to the handler, if one was
 * given. It then closes whatever dialog HintDialog holds at that moment.
 */
package com.pelsalin.jywl.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class HintMessageClickListener implements View.OnClickListener {
   final Handler handler;
   final int what;

   HintMessageClickListener(Handler handler, int what) {
      this.handler = handler;
      this.what = what;
   }

   @Override
   public void onClick(View view) {
      if(this.handler != null) {
         Message message = new Message();
         message.what = this.what;
         this.handler.sendMessage(message);
      }

      // The dialog closes even with a null handler.
      HintDialog.dialog.dismiss();
   }
}
