/*
 * Static helpers that send requests to the API host chosen by DEFAULT_API. Each one can show the
 * shared loading dialog, then appends url to ApiUrls.getApiHost. It passes the caller's context or
 * fragment, the params and any files through the request chain, and ends with a callback object
 * that gets the outcome. The upload methods send params as given. The post methods first add
 * deviceType, edition and a signature from SignUtils to the map. The isLoading flag is handed to
 * each callback, and the callbacks shown here dismiss the dialog when it is set.
 */
package com.pelsalin.jywl.api;

import android.content.Context;

import com.pelsalin.jywl.finals.ApiUrls;
import com.pelsalin.jywl.ui.base.BaseFragment;
import com.pelsalin.jywl.utils.SignUtils;
import com.pelsalin.jywl.widget.LoadingDialogManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class ApiRequest {

    /**
     * Config code given to ApiUrls.getApiHost. Code 4 resolves to the jywl.api.host system
     * property, or to API_HOST_3 when that is unset, so every request here goes to that host.
     */
    private static final int DEFAULT_API = 4;

    // ==================== 多文件上传 ====================

    /** 上传多文件（multipartFile） */
    public static void uploadMultiFiles(Context context, String url,
                                         HashMap<String, String> params,
                                         List<File> files, boolean isLoading) {
        // The dialog is shown before the request is built, and the same isLoading value is handed
        // to the callback at the end of the chain.
        if (isLoading) LoadingDialogManager.showLoading(context);
        // url is appended straight to the host string. ApiUrls paths start with "/" and API_HOST_3
        // has no trailing slash, so UPLOAD_PATH gives that host followed by /zimg/upload.
        e.d.a.c_2.f(ApiUrls.getApiHost(DEFAULT_API) + url)
                .a(context)
                .a(false)
                .a(params, true)
                .a("multipartFile", files)
                .a(new UploadCallback(isLoading, context, url));
    }

    /** 上传照片（photoList） */
    public static void uploadPhotos(Context context, String url,
                                     HashMap<String, String> params,
                                     List<File> files, boolean isLoading) {
        if (isLoading) LoadingDialogManager.showLoading(context);
        // Differs from uploadMultiFiles in passing true instead of false, in sending the list
        // under the field name photoList and in its callback.
        e.d.a.c_2.f(ApiUrls.getApiHost(DEFAULT_API) + url)
                .a(context)
                .a(true)
                .a(params, true)
                .a("photoList", files)
                .a(new PlainResultCallback(isLoading, context, url));
    }

    /** 上传多文件，回调携带索引 */
    public static void uploadMultiFilesWithIndex(Context context, String url,
                                                  HashMap<String, String> params,
                                                  List<File> files, boolean isLoading, int index) {
        if (isLoading) LoadingDialogManager.showLoading(context);
        // Same chain as uploadMultiFiles; only the callback differs, receiving index along with
        // context and url.
        e.d.a.c_2.f(ApiUrls.getApiHost(DEFAULT_API) + url)
                .a(context)
                .a(false)
                .a(params, true)
                .a("multipartFile", files)
                .a(new ResultCallbackWithIndex(isLoading, context, url, index));
    }

    /** 上传照片，回调携带索引 */
    public static void uploadPhotosWithIndex(Context context, String url,
                                              HashMap<String, String> params,
                                              List<File> files, boolean isLoading, int index) {
        if (isLoading) LoadingDialogManager.showLoading(context);
        // Sends under photoList like uploadPhotos, but passes false where uploadPhotos passes
        // true.
        e.d.a.c_2.f(ApiUrls.getApiHost(DEFAULT_API) + url)
                .a(context)
                .a(false)
                .a(params, true)
                .a("photoList", files)
                .a(new IndexedResultCallback(isLoading, index, context, url));
    }

    /** 上传单个文件 */
    public static void uploadFile(Context context, String url,
                                   HashMap<String, String> params,
                                   File file, boolean isLoading) {
        if (isLoading) LoadingDialogManager.showLoading(context);
        // A single File rather than a list, under the field name files.
        e.d.a.c_2.f(ApiUrls.getApiHost(DEFAULT_API) + url)
                .a(context)
                .a(false)
                .a(params, true)
                .a("files", file)
                .a(new ProgressCallback(isLoading, context, url));
    }

    // ==================== 签名请求 ====================

    /** 签名请求，Fragment 回调 */
    public static void postRequest(BaseFragment fragment, String url,
                                           HashMap<String, String> params, boolean isLoading) {
        // The fragment's activity is the context the dialog is shown in.
        if (isLoading) LoadingDialogManager.showLoading(fragment.getActivity());
        // deviceType and edition are added before signing so they are in the map SignUtils.sign
        // reads. The caller's map is changed in place and keeps all three keys after the call. A
        // null params map fails here.
        params.put("deviceType", "android");
        params.put("edition", HttpApi.EDITION);
        // The signature must be put last, because any key added after this line is left out of
        // what was signed. If the same map is passed again, its earlier signature entry is in the
        // map when the next one is computed.
        params.put("signature", SignUtils.sign(params));
        e.d.a.c_2.f(ApiUrls.getApiHost(DEFAULT_API) + url)
                .a(fragment)
                .a(false)
                .a(params, true)
                .a(new FragmentResultCallback(isLoading, fragment, url));
    }

    /** 签名请求，Context 回调 */
    public static void postSigned(Context context, String url,
                                   HashMap<String, String> params, boolean isLoading) {
        if (isLoading) LoadingDialogManager.showLoading(context);
        params.put("deviceType", "android");
        params.put("edition", HttpApi.EDITION);
        params.put("signature", SignUtils.sign(params));
        e.d.a.c_2.f(ApiUrls.getApiHost(DEFAULT_API) + url)
                .a(context)
                .a(false)
                .a(params, true)
                .a(new SimpleResultCallback(isLoading, context, url));
    }

    // ==================== 其他签名请求 ====================

    /** 签名请求，Fragment 回调，结果按 respCode 分发 */
    public static void postFragmentJson(BaseFragment fragment, String url,
                                         HashMap<String, String> params, boolean isLoading) {
        if (isLoading) LoadingDialogManager.showLoading(fragment.getActivity());
        params.put("deviceType", "android");
        params.put("edition", HttpApi.EDITION);
        params.put("signature", SignUtils.sign(params));
        // Uses c rather than f, skips the boolean step the other requests pass, and answers
        // through FragmentJsonCallback, which branches on respCode.
        e.d.a.c_2.c(ApiUrls.getApiHost(DEFAULT_API) + url)
                .a(fragment)
                .a(params, true)
                .a(new FragmentJsonCallback(isLoading, fragment, url));
    }

    /** 带索引签名请求，Fragment 回调 */
    public static void postWithIndex(BaseFragment fragment, String url,
                                      HashMap<String, String> params,
                                      boolean isLoading, int index) {
        if (isLoading) LoadingDialogManager.showLoading(fragment.getActivity());
        params.put("deviceType", "android");
        params.put("edition", HttpApi.EDITION);
        params.put("signature", SignUtils.sign(params));
        // index goes unchanged to IndexedFragmentJsonCallback, which hands it back with respData
        // through onItemEvent.
        e.d.a.c_2.f(ApiUrls.getApiHost(DEFAULT_API) + url)
                .a(fragment)
                .a(false)
                .a(params, true)
                .a(new IndexedFragmentJsonCallback(isLoading, fragment, url, index));
    }

    /** 带索引签名请求，Context 回调 */
    public static void postWithIndex(Context context, String url,
                                      HashMap<String, String> params,
                                      boolean isLoading, int index) {
        if (isLoading) LoadingDialogManager.showLoading(context);
        params.put("deviceType", "android");
        params.put("edition", HttpApi.EDITION);
        params.put("signature", SignUtils.sign(params));
        // Context overload of postWithIndex with the same signing steps; the result and index go
        // to ResultCallbackWithCode.
        e.d.a.c_2.f(ApiUrls.getApiHost(DEFAULT_API) + url)
                .a(context)
                .a(false)
                .a(params, true)
                .a(new ResultCallbackWithCode(isLoading, context, url, index));
    }
}
