/*
 * Limits an amount field to two digits after the first decimal point. After each edit, the third
 * fractional digit is deleted, so "12.345" becomes "12.34".
 */
package com.pelsalin.jywl.ui.mine

import android.text.Editable
import android.text.TextWatcher

/**
 * 金额输入框小数点后位数限制（最多保留2位小数）
 */
class DecimalInputWatcher internal constructor() : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        // 找到小数点的位置
        val posDot = text.indexOf(".")
        // No dot (index -1) or a leading dot (index 0) skips the check.
        if (posDot <= 0) return
        // 小数点之后的数字的长度
        if (text.length - posDot - 1 > 2) {
            // 只能输入两个小数
            s.delete(posDot + 3, posDot + 4)
        }
    }
}
