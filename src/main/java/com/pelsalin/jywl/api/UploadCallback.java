/*
 * Handles an upload reply for a BaseActivity and logs transfer sizes as they are reported. b logs
 * currentSize and totalSize. The String-taking a dismisses the loading dialog when loading is set,
 * returns on an empty body, shows a fixed snack for a body starting with <, and dispatches on
 * respCode with key. The Exception-taking a dismisses the dialog and shows a network error snack.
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
 * Upload callback
 */

final class UploadCallback extends e.d.a.b.e_2 {
    final Context context;
    final boolean loading;
    final String key;

    UploadCallback(boolean loading, Context context, String key) {
        this.loading = loading;
        this.context = context;
        this.key = key;
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long networkSpeed) {
        // currentSize and totalSize are concatenated as given, with no unit conversion, so 512 and
        // 2048 appear as those bare numbers ahead of the MB suffix.
        AppLog.error("upProgress", "已上传" + currentSize + ", 共" + totalSize + "MB;");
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
            // Only reached for codes other than 0 and 101; respData is null when the field is
            // absent.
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
