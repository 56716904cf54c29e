package com.pelsalin.jywl.ui.other;

/**
 * Runs on the main thread through mainHandler and shows the text built in the background.
 */
class PostRunnable implements Runnable {
  final LoadHtmlRunnable owner;

   PostRunnable(LoadHtmlRunnable loadHtmlRunnable) {
      this.owner = loadHtmlRunnable;
   }

   @Override
   public void run() {
      owner.owner.contentView.setText(owner.html);
   }
}
