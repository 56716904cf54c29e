package com.pelsalin.jywl.ui.other;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.pelsalin.jywl.log.AppLog;
import com.pelsalin.jywl.utils.ScreenUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads each <img> source and scales it to the screen width minus 100 pixels.
 */
class UrlImageGetter implements Html.ImageGetter {
  final Public_TextView owner;

   UrlImageGetter(Public_TextView activity) {
      this.owner = activity;
   }

   @Override
   public Drawable getDrawable(String source) {
      AppLog.info("RG", "source---?>>>" + source);
      Drawable drawable;

      URL url;
      try {
         url = new URL(source);
         AppLog.info("RG", "url---?>>>" + url);
         // Any failure, bad URL or I/O, returns null and leaves the image out; the stream is
         // closed either way.
         try (InputStream in = url.openStream()) {
            drawable = Drawable.createFromStream(in, "");
         }
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
      // Content that is no image decodes to null and is left out too.
      if (drawable == null) {
         return null;
      }

      // A drawable with zero intrinsic width or height makes the scaling below divide by zero.
      int height = drawable.getIntrinsicHeight();
      int width = drawable.getIntrinsicWidth();
      AppLog.info("RG", "height---?>>>" + height);
      AppLog.info("RG", "width---?>>>" + width);
      // 按屏幕宽度缩放图片
      int scaledHeight = (ScreenUtils.getScreenSize(this.owner)[0] - 100) * height / width;
      // Converts back to width: 490*400/200 = 980, the target width, apart from integer rounding.
      width = scaledHeight * width / height;
      AppLog.info("RG", "h---?>>>" + scaledHeight);
      AppLog.info("RG", "w---?>>>" + width);
      drawable.setBounds(0, 0, width, scaledHeight);
      return drawable;
   }
}
