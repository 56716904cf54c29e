/*
 * Turns a server reply into calls on a BaseFragment. The String-taking a dismisses the loading
 * dialog when loading is set, then routes the body by respCode, handing key to onRequestError and
 * onDialogConfirm so the fragment can tell its requests apart. The Exception-taking a dismisses
 * the dialog and shows a network error string.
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

/**
 * Fragment result callback
 */

final class FragmentResultCallback extends e.d.a.b.e_2 {
    final BaseFragment fragment;
    final boolean loading;
    final String key;

    FragmentResultCallback(boolean loading, BaseFragment fragment, String key) {
        this.loading = loading;
        this.fragment = fragment;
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
        // A trimmed body starting with <, such as an HTML page, is not parsed, and the fragment
        // gets a fixed message instead.
        if (msg.trim().startsWith("<")) {
            fragment.onDataReceived("服务器异常");
            return;
        }
        // Gson builds the model used for the code check and for onRequestError; respData is read
        // separately by fastjson below.
        BaseModel model = new Gson().fromJson(msg, BaseModel.class);
        if (model.getRespCode() == 0) {
            fragment.onRequestError(model, key);
        } else if (model.getRespCode() == 101) {
            fragment.applyTransition();
        } else {
            // Any code besides 0 and 101 reaches here: for {"respCode":1,"respData":"ok"},
            // onDialogConfirm receives "ok" and key.
            String data = JSON.parseObject(msg).getString("respData");

            AppLog.error("data=" + data);
            fragment.onDialogConfirm(data, key);

        }
    }

    @Override
    public void a(okhttp3.Call call, okhttp3.Response response, Exception e) {
        // Superclass handling runs before dismissal; getResources needs the fragment to still be
        // attached, so a fragment the user has left gets no message.
        super.a(call, response, e);
        if (loading) LoadingDialogManager.dismissLoading();
        if (fragment.isAdded()) fragment.onDataReceived(fragment.getResources().getString(R.string.err_net));
    }
}
