/*
 * Finishes the Public_TextView screen when its header back button is clicked.
 */
package com.pelsalin.jywl.ui.other;

import android.view.View;

class BackClickListener implements View.OnClickListener {
  final Public_TextView owner;

   BackClickListener(Public_TextView activity) {
      this.owner = activity;
   }

   @Override
   public void onClick(View view) {
      this.owner.finish();
   }
}
