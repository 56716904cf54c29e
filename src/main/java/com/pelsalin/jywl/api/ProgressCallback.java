/*
 * Handles an upload reply for a BaseActivity and logs progress as it is reported. b logs only the
 * progress value under the upProgress tag. The String-taking a dismisses the loading dialog when
 * loading is set, filters out empty and HTML-like bodies, and dispatches on respCode with key. The
 * Exception-taking a dismisses the dialog and shows a network error snack.
 */
package com.pelsalin.jywl.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.log.AppLog;
import com.pelsalin.jywl.obj.BaseModel;
import com.pelsalin.jywl.ui.base.BaseActivity;
import com.pelsalin.jywl.widget.LoadingDialogManager;
import com.google.gson.Gson;

/**
 * Upload progress callback
 */

final class ProgressCallback extends e.d.a.b.e_2 {
    final Context context;
    final boolean loading;
    final String key;

    ProgressCallback(boolean loading, Context context, String key) {
        this.loading = loading;
        this.context = context;
        this.key = key;
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long networkSpeed) {
        // progress + "" turns the float into a string so the two-String error overload is chosen;
        // it logs only when AppLog.enabled is true.
        AppLog.error("upProgress", progress + "");
    }

    @Override
    public void a(String msg, okhttp3.Call call, okhttp3.Response response) {
        AppLog.error("response=" + response);
        if (loading) LoadingDialogManager.dismissLoading();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (msg.trim().startsWith("<")) {
            ((BaseActivity) context).showErrorSnack("服务器异常");
            return;
        }
        BaseModel model = new Gson().fromJson(msg, BaseModel.class);
        // 0 means failure, 101 calls applyBottomSlideAnim, and other codes pass respData to
        // onSuccess.
        if (model.getRespCode() == 0) {
            ((BaseActivity) context).onFail(model, key);
        } else if (model.getRespCode() == 101) {
            ((BaseActivity) context).applyBottomSlideAnim();
        } else {
            // respData comes back as text: a nested object or array gives its JSON string, and an
            // absent field gives null.
            String data = JSON.parseObject(msg).getString("respData");
            AppLog.error("data=" + data);
            ((BaseActivity) context).onSuccess(data, key);
        }
    }

    @Override
    public void a(okhttp3.Call call, okhttp3.Response response, Exception e) {
        super.a(call, response, e);
        if (loading) LoadingDialogManager.dismissLoading();
        ((BaseActivity) context).showErrorSnack(context.getResources().getString(R.string.err_net));
    }
}
