/*
 * EditText that always passes input through EmojiStripFilter, adds a LengthFilter when the XML
 * sets android:maxLength, and wraps text over multiple lines. Every constructor runs
 * initAttributes after super, and setFilters replaces the whole filter array, so these filters are
 * the only ones installed.
 */
package com.pelsalin.jywl.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

public class MyEditText extends EditText {
   /**
    * -1 means no limit. Any value of 0 or less also adds no length filter.
    */
   int maxLength = -1;

   private void initAttributes(AttributeSet attrs) {
      if(attrs != null) {
         // The raw android:maxLength value is read from the attribute set. A missing attribute
         // keeps -1.
         this.maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
      }

      EmojiStripFilter emojiFilter = new EmojiStripFilter(this);
      this.setSingleLine(false);
      this.setHorizontallyScrolling(false);
      if(this.maxLength > 0) {
         // The emoji filter comes first, so the length limit counts the text that remains after
         // removal.
         this.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(this.maxLength)});
      } else {
         this.setFilters(new InputFilter[]{emojiFilter});
      }

   }

   public MyEditText(Context context) {
      super(context);
      this.initAttributes(null);
   }

   public MyEditText(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.initAttributes(attrs);
   }

   public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.initAttributes(attrs);
   }
}
