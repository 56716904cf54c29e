package com.pelsalin.jywl.ui.other;

  /**
   * Runs on a background thread and only posts a PostRunnable to the main thread.
   */
  class LoadHtmlRunnable implements Runnable {
  final Public_TextView owner;

   LoadHtmlRunnable(Public_TextView activity) {
      this.owner = activity;
   }

   @Override
   public void run() {
      owner.handler3.post(new PostRunnable(this));
   }
}
