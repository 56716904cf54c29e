/*
 * Stand-in for Baidu's place-suggestion listener (com.baidu.mapapi.search.sug, no registry serves it).
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
