/*
 * Stand-in for Baidu's place-suggestion search (com.baidu.mapapi.search.sug, no registry serves it):
 * each request is answered, on the main looper, with an empty result. Only the members the app calls.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // destroy() 之后不再回答
                if (listener != null) {
                    listener.onGetSuggestionResult(new SuggestionResult());
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
