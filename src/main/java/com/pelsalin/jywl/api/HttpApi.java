/*
 * Builds signed request parameters and hands them to ApiRequest for form posts and file uploads.
 * Every method adds deviceType and edition to the map before computing signature over it with
 * SignUtils.sign, so those two fields are covered by the signature while signature itself is not,
 * and an entry added after signing would not be covered either. post and uploadWithOrder can show
 * the shared LoadingDialogManager dialog first, and the flag they forward tells ApiRequest whether
 * loading is in play. isNetworkAvailable is a separate connectivity check.
 */
package com.pelsalin.jywl.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelsalin.jywl.utils.SignUtils;
import com.pelsalin.jywl.widget.LoadingDialogManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HttpApi
{
    /**
     * Sent in every request as the edition field and signed along with it.
     */
    public static final String EDITION = "zs-customer-normal";
    public static final String EXCEPTION_CLIENT_PROTOCOL = "ClientProtocolException";
    public static final String EXCEPTION_PARSE = "ParseException";
    public static final String EXCEPTION_ILLEGAL_ARGUMENT = "IllegalArgumentException";
    public static final String EXCEPTION_IO = "IOException";
    public static final String EXCEPTION_UNSUPPORTED_ENCODING = "UnsupportedEncodingException";
    private static final boolean DEBUG_MODE = false;
    public static final String EXCEPTION_CONNECTION_POOL_TIMEOUT = "ConnectionPoolTimeoutException";

    /**
     * Returns false when getActiveNetworkInfo gives null, meaning there is no default network;
     * otherwise it returns that network's isAvailable.
     */
    public static boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null)
        {
            return info.isAvailable();
        }
        return false;
    }



    /**
     * Always shows the dialog and passes true on to ApiRequest, keeping the two paired. The
     * caller's map is changed in place, so pass a fresh map each call: a reused one already holds
     * the previous signature when sign runs.
     */
    public static void post(Context context, String action, HashMap<String, String> params)
    {
        LoadingDialogManager.showLoading(context);
        params.put("deviceType", "android");
        params.put("edition", EDITION);
        // Signing must come after the two puts above; moving it earlier would leave deviceType and
        // edition out of the signature.
        params.put("signature", SignUtils.sign(params));
        logRequest("url=" + action + ",data:" + params.toString());
        ApiRequest.postSigned(context, action, params, true);
    }

    /**
     * isDialog both decides whether the dialog is shown here and is forwarded to ApiRequest with
     * the same value.
     */
    public static void post(Context context, String action, HashMap<String, String> params, boolean isDialog)
    {
        if (isDialog) LoadingDialogManager.showLoading(context);
        params.put("deviceType", "android");
        params.put("edition", EDITION);
        params.put("signature", SignUtils.sign(params));
        logRequest("url=" + action + ",data:" + params.toString());
        ApiRequest.postSigned(context, action, params, isDialog);
    }

    /**
     * Same as the isDialog post, but it ends at postWithIndex and carries pos through unchanged.
     */
    public static void post(Context context, String action, HashMap<String, String> params, boolean isDialog, int pos)
    {
        if (isDialog) LoadingDialogManager.showLoading(context);
        params.put("deviceType", "android");
        params.put("edition", EDITION);
        params.put("signature", SignUtils.sign(params));
        logRequest("url=" + action + ",data:" + params.toString());
        ApiRequest.postWithIndex(context, action, params, isDialog, pos);
    }

    /**
     * Uploads one file, and the only signed fields are uid, deviceType and edition. Unlike post,
     * no dialog is shown here; isDialog is only forwarded.
     */
    public static void upload(Context context, String action, File file, String uid, boolean isDialog)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("deviceType", "android");
        params.put("edition", EDITION);
        params.put("signature", SignUtils.sign(params));
        // The single file is wrapped in a one-element list to fit uploadMultiFiles.
        List<File> photos = new ArrayList<>();
        photos.add(file);
        ApiRequest.uploadMultiFiles(context, action, params, photos, isDialog);
    }

    /**
     * Same as the single-file upload above, but routed to uploadMultiFilesWithIndex with pos.
     */
    public static void upload(Context context, String action, File file, String uid, boolean isDialog
            , int pos)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("deviceType", "android");
        params.put("edition", EDITION);
        params.put("signature", SignUtils.sign(params));
        List<File> photos = new ArrayList<>();
        photos.add(file);
        ApiRequest.uploadMultiFilesWithIndex(context, action, params, photos, isDialog, pos);
    }

    /**
     * The caller's params map is filled and signed in place, then sent with photos as given.
     */
    public static void upload(Context context, String action, HashMap<String, String> params, List<File> photos,
                              boolean isDialog)
    {
        params.put("deviceType", "android");
        params.put("edition", EDITION);
        params.put("signature", SignUtils.sign(params));
        ApiRequest.uploadPhotos(context, action, params, photos, isDialog);
        logRequest("url=" + "http://203.0.113.10:8086" + action + "----"
                + params.toString());
    }

    public static void upload(Context context, String action, List<File> photos, String userId, boolean isDialog)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("deviceType", "android");
        params.put("edition", EDITION);
        params.put("signature", SignUtils.sign(params));
        // Copies photos element by element so ApiRequest receives a new list rather than the
        // caller's; an empty list yields an empty copy.
        List<File> photosCopy = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++)
        {
            photosCopy.add(photos.get(i));
        }
        ApiRequest.uploadPhotos(context, action, params, photosCopy, isDialog);
        logRequest("url=" + "http://203.0.113.10:8086" + action + "----"
                + params.toString());
    }

    /**
     * Turns the file array into a list for uploadMultiFiles; the signed fields are userId,
     * deviceType and edition.
     */
    public static void upload(Context context, String action, File[] file, String userId, boolean isDialog,
                              String logo)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("deviceType", "android");
        params.put("edition", EDITION);
        params.put("signature", SignUtils.sign(params));
        List<File> photos = new ArrayList<>();
        for (int i = 0; i < file.length; i++)
        {
            photos.add(file[i]);
        }
        ApiRequest.uploadMultiFiles(context, action, params, photos, isDialog);
        logRequest("url=" + "http://203.0.113.10:8086" + action + "----"
                + params.toString());
    }

    /**
     * Like the array upload above, with distributorInfo added among the signed fields.
     */
    public static void upload(Context context, String action, File[] file, String userId, String distributorInfo,
                              boolean isDialog)
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("distributorInfo", distributorInfo);
        params.put("deviceType", "android");
        params.put("edition", EDITION);
        params.put("signature", SignUtils.sign(params));
        List<File> photos = new ArrayList<>();
        for (int i = 0; i < file.length; i++)
        {
            photos.add(file[i]);
        }
        ApiRequest.uploadMultiFiles(context, action, params, photos, isDialog);
        logRequest("url=" + "http://203.0.113.10:8086" + action + "----"
                + params.toString());
    }

    /**
     * isDialog both gates the dialog here and is passed on so the callback dismisses it.
     */
    public static void uploadWithOrder(Context context, String action, String biztemplateItemid, File[] file,
                                       String delPhoneList, String userId, String orderid, String type,
                                       boolean isDialog, String distributorInfo, String benefitNo, int pos)
    {
        if (isDialog) LoadingDialogManager.showLoading(context);
        HashMap<String, String> params = new HashMap<>();
        // Parameter names differ from the arguments: distributorInfo is sent as flag and benefitNo
        // as gpsOrInsuranceTid.
        params.put("userId", userId);
        params.put("orderId", orderid);
        params.put("flag", distributorInfo);
        params.put("biztemplateItemid", biztemplateItemid);
        params.put("delPhoneList", delPhoneList);
        params.put("type", type);
        params.put("gpsOrInsuranceTid", benefitNo);
        params.put("deviceType", "android");
        params.put("edition", EDITION);
        params.put("signature", SignUtils.sign(params));
        logRequest("url=" + action + "----" + params.toString());
        // The files are copied in array order, so the upload order matches the order in file.
        List<File> photos = new ArrayList<>();
        for (int i = 0; i < file.length; i++)
        {
            photos.add(file[i]);
        }
        ApiRequest.uploadMultiFilesWithIndex(context, action, params, photos, isDialog, pos);
    }

    public static void logRequest(String msg)
    {
    }
}
