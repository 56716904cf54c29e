package com.pelsalin.jywl.widget;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * Input filter that drops the listed chars; on a surrogate high half it also drops the next char,
 * so the whole pair is removed. It returns spans copied from a Spanned source, cut to the kept text.
 */
class EmojiStripFilter implements InputFilter {
   final MyEditText editText;

   EmojiStripFilter(MyEditText editText) {
      this.editText = editText;
   }

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
      StringBuffer buffer = new StringBuffer();

      for(int index = start; index < end; ++index) {
         char current = source.charAt(index);
         if(current != '\ud83c' && current != '\ud83d' && current != 10060 && current != 9749 && current != 9917 && current != 10067 && current != 10024 && current != 11088 && current != 9889 && current != 9729 && current != 11093 && current != 9924) {
            buffer.append(current);
         } else {
            // skip the low half of a surrogate pair as well
            if (Character.isHighSurrogate(current)) ++index;
         }
      }

      // Spans are copied from source offset start into the shortened text, clipped to its length, so
      // after a removal they may no longer line up with the chars they covered.
      if(source instanceof Spanned) {
         SpannableString spannable = new SpannableString(buffer);
         TextUtils.copySpansFrom((Spanned)source, start, start + buffer.length(), null, spannable, 0);
         return spannable;
      } else {
         return buffer;
      }
   }
}
