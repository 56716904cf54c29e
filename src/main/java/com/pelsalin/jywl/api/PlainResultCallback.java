/*
 * Delivers a server reply to a BaseActivity without any index or request code. The String-taking a
 * dismisses the dialog when loading is set, ignores an empty body, shows a fixed snack for a body
 * starting with <, and otherwise dispatches on respCode: 0 to onFail, 101 to applyBottomSlideAnim,
 * anything else to onSuccess with respData and key. The Exception-taking a dismisses the dialog
 * and shows a network error snack.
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
 * Handler with no index; success goes to onSuccess.
 */
final class PlainResultCallback extends e.d.a.b.e_2 {
    final Context context;
    final boolean loading;
    final String key;

    PlainResultCallback(boolean loading, Context context, String key) {
        this.loading = loading;
        this.context = context;
        this.key = key;
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long networkSpeed) {

    }

    @Override
    public void a(String msg, okhttp3.Call call, okhttp3.Response response) {
        // The Response object, not the body text, is what gets logged.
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
        if (model.getRespCode() == 0) {
            ((BaseActivity) context).onFail(model, key);
        } else if (model.getRespCode() == 101) {
            ((BaseActivity) context).applyBottomSlideAnim();

        } else {
            // A body that is not JSON has already thrown in Gson above, before this second parse.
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
