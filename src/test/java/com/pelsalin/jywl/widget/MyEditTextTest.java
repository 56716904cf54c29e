/*
 * Checks that MyEditText drops an emoji from bold-styled text set on it and keeps the rest.
 */
package com.pelsalin.jywl.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyEditTextTest {

    @Test
    public void emojiIsStrippedFromStyledText() {
        MyEditText edit = new MyEditText(RuntimeEnvironment.getApplication());
        SpannableString pasted = new SpannableString("好\u2615");
        // A span over the whole text makes the input a Spanned, so the stripping must also handle
        // styled text, not only plain strings.
        pasted.setSpan(new StyleSpan(Typeface.BOLD), 0, pasted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        edit.setText(pasted);
        assertEquals("好", edit.getText().toString());
    }
}
