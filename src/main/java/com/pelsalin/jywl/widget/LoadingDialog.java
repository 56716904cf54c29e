/*
 * ProgressDialog that, once created, replaces its own content with a custom loading layout and
 * lightens the dimming behind it to 0.15. It registers LoadingDismissListener, whose callback does
 * nothing.
 */
package com.pelsalin.jywl.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.pelsalin.jywl.R;

/**
 * 加载dialog
 */
public class LoadingDialog extends ProgressDialog {
   private Context context;
   private AnimationDrawable animation;

   public LoadingDialog(Context context) {
      super(context);
      this.context = context;
   }

   public LoadingDialog(Context context, int theme) {
      super(context, theme);
      this.context = context;
   }

   /**
    * dimAmount runs from 0, no dimming, to 1, fully dark. 0.15 gives a light shade.
    */
   private void dimBackground() {
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.dimAmount = 0.15F;
      window.setAttributes(attributes);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Running after super.onCreate, this replaces the layout ProgressDialog set up with the
      // custom one.
      this.setContentView(R.layout.http_loading_dialog);
      ProgressBar progressBar = this.findViewById(R.id.load_progress_bar);
      this.dimBackground();
      // setCanceledOnTouchOutside(true) also marks the dialog cancelable. setCancelable(false)
      // runs next and turns that off again, so the final state is not cancelable.
      this.setCanceledOnTouchOutside(true);
      this.setCancelable(false);
      this.setOnDismissListener(new LoadingDismissListener(this));
   }
}
