/*
 * Sends a Baidu suggestion request through BaiduMapActivity's mSuggestionSearch each time the
 * watched text is about to change; the typed text is not used, and the other two callbacks do
 * nothing.
 */
package com.pelsalin.jywl.ui.selectitem

import android.text.Editable
import android.text.TextWatcher
import com.baidu.mapapi.search.sug.SuggestionSearchOption

class SuggestionTextWatcher(private val activity: BaiduMapActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 用固定的城市和关键字请求联想建议
        activity.mSuggestionSearch!!.requestSuggestion(
            SuggestionSearchOption()
                .city("北京")
                .keyword("肯")
        )
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
