/*
 * Attaches one EmojiInputWatcher to itself in the constructor, and offers containsEmoji, a char
 * scan that returns true at the first match.
 */
package com.pelsalin.jywl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** 不接受 Emoji 的输入框：EmojiInputWatcher 把含表情的输入撤回 */
public class ContainsEmojiEditText extends EditText {
    int cursorPosition;
    String previousText;
    boolean suppressNext;
    Context context;

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addTextChangedListener(new EmojiInputWatcher(this));
    }

    /** 含代理对（补充平面的表情）或杂项符号、装饰符号区的字符即算表情 */
    static boolean containsEmoji(String source) {
        for (int i = 0; i < source.length(); i++) {
            char c = source.charAt(i);
            // A code point above U+FFFF is stored as two surrogate chars, so its first half
            // already matches; each of the two ranges tests a single char, for example 0x2764
            // against 0x2600 to 0x27BF.
            if (Character.isSurrogate(c) || c >= 0x2600 && c <= 0x27BF || c >= 0x2B00 && c <= 0x2BFF) {
                return true;
            }
        }
        return false;
    }
}
