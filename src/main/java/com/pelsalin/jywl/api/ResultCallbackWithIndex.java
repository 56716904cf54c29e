/*
 * Delivers a server reply to a BaseActivity, attaching the index fixed at construction to
 * successful results only. The String-taking a dismisses the dialog when loading is set, drops
 * empty bodies, shows a fixed snack for bodies starting with <, and dispatches on respCode. The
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

final class ResultCallbackWithIndex extends e.d.a.b.e_2 {
    final Context context;
    final boolean loading;
    final String key;
    /**
     * Unlike IndexedResultCallback, no value of index is special: even -1 is passed to the
     * three-argument onSuccess.
     */
    final int index;

    ResultCallbackWithIndex(boolean loading, Context context, String key, int index) {
        this.loading = loading;
        this.index = index;
        this.context = context;
        this.key = key;
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long networkSpeed) {

    }

    @Override
    public void a(String msg, okhttp3.Call call, okhttp3.Response response) {
        AppLog.error("response=" + response);
        // Dismissal happens before the empty check, so an empty body still closes the dialog.
        if (loading) LoadingDialogManager.dismissLoading();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (msg.trim().startsWith("<")) {
            ((BaseActivity) context).showErrorSnack("服务器异常");
            return;
        }
        BaseModel model = new Gson().fromJson(msg, BaseModel.class);
        // Failure, code 0, goes to onFail with key only; index is not passed.
        if (model.getRespCode() == 0) {
            ((BaseActivity) context).onFail(model, key);
        } else if (model.getRespCode() == 101) {
            ((BaseActivity) context).applyBottomSlideAnim();

        } else {
            String data = JSON.parseObject(msg).getString("respData");
            AppLog.error("data=" + data);
            ((BaseActivity) context).onSuccess(data, key, index);
        }
    }

    @Override
    public void a(okhttp3.Call call, okhttp3.Response response, Exception e) {
        super.a(call, response, e);
        if (loading) LoadingDialogManager.dismissLoading();
        ((BaseActivity) context).showErrorSnack(context.getResources().getString(R.string.err_net));
    }


}
