/*
 * Turns a server reply into a call on the BaseActivity behind context, keyed by key. The
 * String-taking a dismisses the loading dialog when loading is set, returns on an empty body, and
 * shows a fixed snack for a body starting with <. Otherwise it dispatches on respCode: 0 to onFail
 * with the parsed model, 101 to applyBottomSlideAnim, and any other code to onSuccess. The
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

final class SimpleResultCallback extends e.d.a.b.e_2 {
    final Context context;
    final boolean loading;
    final String key;

    SimpleResultCallback(boolean loading, Context context, String key) {
        this.loading = loading;
        this.context = context;
        this.key = key;
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long networkSpeed) {

    }

    @Override
    public void a(String msg, okhttp3.Call call, okhttp3.Response response) {
        AppLog.error("response=" + msg);
        // Dismissal precedes every return below, so the dialog closes even when nothing is
        // dispatched.
        if (loading) LoadingDialogManager.dismissLoading();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (msg.trim().startsWith("<")) {
            ((BaseActivity) context).showErrorSnack("服务器异常");
            return;
        }
        // Gson builds the full BaseModel so that onFail can receive it on code 0.
        BaseModel model = new Gson().fromJson(msg, BaseModel.class);
        if (model.getRespCode() == 0) {
            ((BaseActivity) context).onFail(model, key);
        } else if (model.getRespCode() == 101) {
            ((BaseActivity) context).applyBottomSlideAnim();

        } else {
            // Only respData goes to onSuccess.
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
