/*
 * Same reply handling as FragmentJsonCallback, used by the fragment overload of
 * ApiRequest.postWithIndex. The difference is that the default respCode branch also passes
 * pageIndex, the index given when the request was made, into onItemEvent. Empty bodies, markup
 * bodies, codes 0 and 101, and network failures are handled the same way.
 */
package com.pelsalin.jywl.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.log.AppLog;
import com.pelsalin.jywl.obj.BaseModel;
import com.pelsalin.jywl.ui.base.BaseFragment;
import com.pelsalin.jywl.widget.LoadingDialogManager;
import com.google.gson.Gson;

final class IndexedFragmentJsonCallback extends e.d.a.b.e_2 {
    final boolean showLoading;
    final BaseFragment fragment;
    final String requestTag;
    final int pageIndex;

    IndexedFragmentJsonCallback(boolean showLoading, BaseFragment fragment, String requestTag, int pageIndex) {
        this.showLoading = showLoading;
        this.fragment = fragment;
        this.requestTag = requestTag;
        this.pageIndex = pageIndex;
    }

    @Override
    public void a(String responseStr, okhttp3.Call call, okhttp3.Response response) {
        AppLog.error("response=" + responseStr);
        if (showLoading) LoadingDialogManager.dismissLoading();

        // Null or empty body: the method returns and no fragment method is called.
        if (TextUtils.isEmpty(responseStr)) return;

        if (responseStr.trim().startsWith("<")) {
            fragment.onDataReceived("服务器异常");
            return;
        }
        // Gson maps the body to BaseModel only to read respCode. respData is read again from the
        // raw text with fastjson below, so the body is parsed twice.
        BaseModel model = new Gson().fromJson(responseStr, BaseModel.class);
        if (model.getRespCode() == 0)
            fragment.onRequestError(model, requestTag);
        else if (model.getRespCode() == 101)
            fragment.applyTransition();
        else {
            String data = JSON.parseObject(responseStr).getString("respData");
            AppLog.error("data=" + data);
            // pageIndex is passed through unchanged, so the fragment gets back the index it sent
            // with the request.
            fragment.onItemEvent(data, requestTag, pageIndex);
        }
    }

    @Override
    public void b(long total, long current, float progress, long networkSpeed) {}

    @Override
    public void a(okhttp3.Call call, okhttp3.Response response, Exception e) {
        super.a(call, response, e);
        if (showLoading) LoadingDialogManager.dismissLoading();
        // Only calls back while the fragment is added, because the message is looked up through
        // its resources.
        if (fragment.isAdded()) fragment.onDataReceived(fragment.getResources().getString(R.string.err_net));
    }
}
