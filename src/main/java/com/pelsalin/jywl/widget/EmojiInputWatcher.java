/*
 * Text watcher that rejects emoji input in its ContainsEmojiEditText: before each change it saves
 * the text and cursor, and when an inserted run of two or more chars contains emoji, it shows a
 * toast and puts the saved text back. The field's suppressNext flag marks that restore, so the
 * change caused by setText is skipped and the flag is cleared instead of being checked again.
 */
package com.pelsalin.jywl.widget;

class EmojiInputWatcher implements android.text.TextWatcher {
    final ContainsEmojiEditText editText;

    EmojiInputWatcher(ContainsEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(java.lang.CharSequence charSequence, int start, int count, int after) {
        // This step is skipped while a restore is pending, so previousText keeps the text from
        // before the emoji was inserted.
        if (!editText.suppressNext) {
            editText.cursorPosition = editText.getSelectionEnd();
            editText.previousText = charSequence.toString();
        }
    }

    @Override
    public void onTextChanged(java.lang.CharSequence charSequence, int start, int before, int count) {
        try {
            if (!editText.suppressNext) {
                // Single chars are never checked. The inserted run starts at start; a bad range
                // throws and is caught below.
                if (count >= 2 && ContainsEmojiEditText.containsEmoji(
                        charSequence.subSequence(start, start + count).toString())) {
                    editText.suppressNext = true;
                    android.widget.Toast.makeText(editText.context, "不支持输入Emoji表情符号", android.widget.Toast.LENGTH_SHORT).show();
                    editText.setText(editText.previousText);
                    android.text.Editable editable = editText.getText();
                    if (editable instanceof android.text.Spannable) {
                        android.text.Selection.setSelection(editable, editable.length());
                    }
                }
            } else {
                editText.suppressNext = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(android.text.Editable editable) {
        // 文本变化后无操作
    }
}
