/*
 * Routes a server reply to the BaseActivity that context must be, choosing between indexed and
 * plain methods by position. The String-taking a dismisses the loading dialog when loading is set,
 * skips empty bodies, and dispatches on respCode; the Exception-taking a dismisses the dialog and
 * passes the err_net string to showErrorSnack. context is cast to BaseActivity on every use, so
 * any other Context type throws ClassCastException.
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
 * position -1 means no index: results go to onFail and onSuccess instead of the indexed
 * methods.
 */
final class IndexedResultCallback extends e.d.a.b.e_2 {
    final Context context;
    final boolean loading;
    final String key;
    final int position;

    IndexedResultCallback(boolean loading, int position, Context context, String key) {
        this.loading = loading;
        this.position = position;
        this.context = context;
        this.key = key;
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long networkSpeed) {

    }

    @Override
    public void a(String msg, okhttp3.Call call, okhttp3.Response response) {
        AppLog.error("response=" + msg);
        if (loading)
            LoadingDialogManager.dismissLoading();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // An HTML page is a server error, as in the other handlers, and is not parsed.
        if (msg.trim().startsWith("<")) {
            ((BaseActivity) context).showErrorSnack("服务器异常");
            return;
        }
        BaseModel model = new Gson().fromJson(msg, BaseModel.class);
        // For respCode 0 with position 3, handleFailureWithCode gets the model, key and 3; with -1
        // the same model goes to onFail.
        if (model.getRespCode() == 0) {
            if (position == -1)
                ((BaseActivity) context).onFail(model, key);
            else
                ((BaseActivity) context).handleFailureWithCode(model, key, position);
        } else if (model.getRespCode() == 101) {
            ((BaseActivity) context).applyBottomSlideAnim();
        } else {
            // Codes other than 0 and 101 are treated as success; fastjson reads respData, which is
            // null when the field is absent.
            String data = JSON.parseObject(msg).getString("respData");
            // The whole body, not just respData, is logged.
            AppLog.error("respData=" + msg);

            if (position == -1)
                ((BaseActivity) context).onSuccess(data, key);
            else
                ((BaseActivity) context).onSuccess(data, key, position);
        }
    }

    @Override
    public void a(okhttp3.Call call, okhttp3.Response response, Exception e) {
        super.a(call, response, e);
        if (loading) LoadingDialogManager.dismissLoading();
        ((BaseActivity) context).showErrorSnack(context.getResources().getString(R.string.err_net));
    }
}
