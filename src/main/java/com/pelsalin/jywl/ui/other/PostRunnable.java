package com.pelsalin.jywl.ui.other;

/**
 * Runs on the main thread through handler3, and its body does nothing.
 */
class PostRunnable implements Runnable {
  final LoadHtmlRunnable owner;

   PostRunnable(LoadHtmlRunnable loadHtmlRunnable) {
      this.owner = loadHtmlRunnable;
   }

   @Override
   public void run() {
   }
}
