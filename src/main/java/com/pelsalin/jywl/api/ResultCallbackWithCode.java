/*
 * Delivers a server reply to a BaseActivity and, on success, hands back the requestCode given at
 * construction. The String-taking a dismisses the dialog when loading is set, ignores empty
 * bodies, and shows a fixed snack for bodies starting with <. The Exception-taking a dismisses the
 * dialog and shows a network error snack, and b ignores its arguments.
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

final class ResultCallbackWithCode extends e.d.a.b.e_2
{
    final Context context;
    final boolean loading;
    final String key;
    final int requestCode;

    ResultCallbackWithCode(boolean loading, Context context, String key, int requestCode)
    {
        this.loading = loading;
        this.requestCode = requestCode;
        this.context = context;
        this.key = key;
    }

    @Override
    public void a(String msg, okhttp3.Call call, okhttp3.Response response)
    {

        if (loading) LoadingDialogManager.dismissLoading();
        if (TextUtils.isEmpty(msg))
        {
            return;
        }
        if (msg.trim().startsWith("<"))
        {
            ((BaseActivity) context).showErrorSnack("服务器异常");
            return;
        }
        BaseModel model = new Gson().fromJson(msg, BaseModel.class);
        // Only success carries requestCode: code 0 calls onFail with model and key alone, and code
        // 101 calls applyBottomSlideAnim.
        if (model.getRespCode() == 0)
        {
            ((BaseActivity) context).onFail(model, key);
        } else if (model.getRespCode() == 101)
        {
            ((BaseActivity) context).applyBottomSlideAnim();

        } else
        {
            // For {"respCode":2,"respData":"x"} with requestCode 7, onSuccess receives "x", key
            // and 7.
            String data = JSON.parseObject(msg).getString("respData");
            // The full body is logged, under a respData label.
            AppLog.error("respData=" + msg);
            ((BaseActivity) context).onSuccess(data, key, requestCode);

        }
    }

    @Override
    public void a(okhttp3.Call call, okhttp3.Response response, Exception e)
    {
        super.a(call, response, e);
        if (loading) LoadingDialogManager.dismissLoading();
        ((BaseActivity) context).showErrorSnack(context.getResources().getString(R.string.err_net));
    }

    @Override
    public void b(long currentSize, long totalSize, float progress, long networkSpeed)
    {

    }
}
