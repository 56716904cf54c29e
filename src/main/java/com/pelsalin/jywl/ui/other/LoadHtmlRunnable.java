package com.pelsalin.jywl.ui.other;

import android.text.Html;
import android.text.Spanned;

  /**
   * Runs on a background thread: builds the HTML text, images included, and posts a PostRunnable
   * that shows it to the main thread.
   */
  class LoadHtmlRunnable implements Runnable {
  final Public_TextView owner;
  Spanned html;

   LoadHtmlRunnable(Public_TextView activity) {
      this.owner = activity;
   }

   @Override
   public void run() {
      html = Html.fromHtml(owner.htmlText, owner.imageGetter, null);
      owner.mainHandler.post(new PostRunnable(this));
   }
}
