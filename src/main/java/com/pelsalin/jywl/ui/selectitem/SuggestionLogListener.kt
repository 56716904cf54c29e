/*
 * Receives Baidu map suggestion results and only logs them, as Gson JSON at error level under the
 * tag "tag".
 */
package com.pelsalin.jywl.ui.selectitem

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.pelsalin.jywl.log.AppLog
import com.google.gson.Gson

internal class SuggestionLogListener : OnGetSuggestionResultListener {
    override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
        AppLog.error("tag", Gson().toJson(suggestionResult))
    }
}
