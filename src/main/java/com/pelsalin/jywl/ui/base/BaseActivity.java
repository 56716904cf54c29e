/*
 * Abstract base for the app's screens. onCreate installs the shared base layout, records the
 * screen size, adds the activity to PelsaLinApplication.activityList, registers a connectivity
 * receiver and finally calls the subclass's getData. onDestroy undoes the registration and the
 * list entry. The rest are shared helpers: dialogs, toasts, snackbars, spans, navigation that
 * passes a Serializable "data" extra, and CacheUtils-backed user and search history. Placing a
 * call goes through showCallDialog, then CallClickListener, then requestCallPermission, then
 * CallPermissionObserver, and ends in callPhone, which dials only once CALL_PHONE is granted.
 */
package com.pelsalin.jywl.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.androidadvance.topsnackbar.TSnackbar;
import com.pelsalin.jywl.PelsaLinApplication;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.log.AppLog;
import com.pelsalin.jywl.obj.BaseModel;
import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.utils.CacheUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Static, so one list is shared by every activity. finishAll is the only method shown that
     * empties it.
     */
    public static List<Activity> activityStack = new LinkedList<Activity>();
    /**
     * One receiver per activity, registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver networkReceiver = new NetworkReceiver(this);
    private Handler handler = new BaseActivityHandler(this);
    protected int loadState = 0;
    private static boolean sPendingFlag = true;
    protected boolean needRefresh = true;
    private Timer timer;
    private int retryCount = 0;
    protected int screenWidth;
    protected int screenHeight;
    protected Toast toast;
    protected LinearLayout contentLayout;
    ConnectivityManager connectivityManager;
    protected RelativeLayout titleBar;

    /**
     * Runs from inside super.onCreate. A subclass's code after its own super.onCreate call
     * therefore runs after getData.
     */
    protected abstract void getData();

    /**
     * Subclasses must implement this two-argument callback. The three-argument overload below
     * defaults to doing nothing.
     */
    public abstract void onSuccess(String topic, String message);

    private void checkNetwork() {
        // Stores the manager in the field. A null activeInfo means the device has no default
        // network.
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isAvailable()) {
            activeInfo.isConnected();
        }
    }

    // registers the network receiver for connectivity changes
    private void registerNetworkReceiver() {
        // Listens for the platform CONNECTIVITY_ACTION broadcast, which the system sends when the
        // default network changes.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(networkReceiver, filter);
    }

    /**
     * Finishes every activity in the stack, then empties it.
     */
    public static void finishAll() {
        // finish only schedules each activity's destruction. onDestroy removes activities from
        // PelsaLinApplication.activityList, not from this list, so the list is emptied here.
        for (Activity activity : activityStack) {
            activity.finish();
        }
        if (activityStack.size() > 0) {
            activityStack.clear();
        }
    }

    protected void openActivity(Class<?> target) {
        // Passes null data, so the started activity gets no "data" extra.
        startActivityWithData(target, null);
    }

    protected void showAlert(String message) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("提示");
        // The positive button labelled "取消" only dismisses. The negative button labelled "确定"
        // dismisses and then finishes this activity.
        builder.setPositiveButton("取消", new DismissClickListener(this));
        builder.setNegativeButton("确定", new FinishClickListener(this));
        builder.create().show();
    }

    public void showCallDialog(String phone) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setMessage(phone);
        builder.setTitle("是否拨打电话");
        builder.setPositiveButton("取消", new DismissClickListener(this));
        // The negative "确定" button starts the permission request and then the call. The positive
        // "取消" button only dismisses.
        builder.setNegativeButton("确定", new CallClickListener(this, phone));
        builder.create().show();
    }

    public Bitmap getVideoFrame(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Any runtime failure from a bad path or source returns null. The finally block
            // releases the retriever on both the success and the failure path.
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    protected String getResString(int resId) {
        return getResources().getString(resId);
    }

    public void playVideo(String videoUrl) {
        // Forces the "video/mp4" type. If no installed app handles it, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(videoUrl);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    public void showToast(String message) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        // Each call inflates R.layout.toast again and builds a new Toast, so the field always
        // holds the most recently shown toast.
        View layout = inflater.inflate(R.layout.toast, null);
        toast = new Toast(this);
        toast.setView(layout);
        TextView content = layout.findViewById(R.id.toast_notice);
        content.setText(message);
        toast.show();
    }

    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Takes the window token from the current focus rather than from the view argument.
        // Nothing happens when no view has focus.
        if (inputMethodManager != null && getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
        // Always passes true, so the task moves back even when this activity is not its root,
        // whatever the caller passed.
        return super.moveTaskToBack(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass's setContentView explicitly so a subclass override is not invoked
        // for the base layout.
        super.setContentView(R.layout.activity_base);
        Display display = getWindowManager().getDefaultDisplay();
        // Values are the display size in pixels, recorded before getData so subclasses can use
        // them there.
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
        PelsaLinApplication.activityList.add(this);
        checkNetwork();
        registerNetworkReceiver();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Unregistering a receiver that is not registered
        // makes Android throw IllegalArgumentException.
        unregisterReceiver(networkReceiver);
        PelsaLinApplication.activityList.remove(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // JPush
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush
        JPushInterface.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    public String generateUuid() {
        UUID uuid = UUID.randomUUID();
        // A random UUID has 36 characters; removing the four hyphens leaves 32 hex characters.
        String uuidText = uuid.toString();
        AppLog.debug("debug", "----->UUID" + uuid);
        uuidText = uuidText.replace("-", "");
        return uuidText;
    }

    protected ArrayList<String> getSearchHistory() {
        // An unchecked cast of the object saveSearchHistory stores under "pelsalin_search".
        return (ArrayList<String>) CacheUtils.readObject(this, "pelsalin_search");
    }

    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        // getIdentifier returns 0 when the platform dimen is not found, and the method then
        // returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    public UserVo getCurrentUser() {
        // Reads the object saveUser writes under "pelsalin_user".
        return (UserVo) CacheUtils.readObject(this, "pelsalin_user");
    }

    public String getAppVersion() {
        try {
            // Uses versionName from this app's own package. Any failure returns an empty string.
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean isAppInForeground() {
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = this.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Matches the process whose name equals the package name and requires
            // IMPORTANCE_FOREGROUND. A null process list counts as not in the foreground.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public void applyBottomSlideAnim() {
        // overridePendingTransition applies to the transition just started, so call this right
        // after startActivity or finish.
        overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    protected void saveUser(UserVo user) {
        CacheUtils.saveObject(this, "pelsalin_user", user);
    }

    protected AlertDialog showConfirmDialog(String title, String message) {
        // Builds the dialog with no buttons and shows it at once. The caller gets the dialog back
        // in order to dismiss it.
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    public void showErrorSnack(String message) {
        // Same as showSnackbar with the error icon, so an empty message is ignored here too.
        showSnackbar(message, R.mipmap.error_hover);
    }

    protected void saveSearchHistory(ArrayList<String> history) {
        CacheUtils.saveObject(this, "pelsalin_search", history);
    }

    public void startActivityWithData(Class<?> target, Object data) {
        Intent intent = new Intent(this, target);

        if (data != null) {
            // The cast requires data to implement Serializable, or a ClassCastException is thrown.
            // The target reads it under the key "data".
            intent.putExtra("data", (Serializable) data);
        }
        startActivity(intent);
    }

    public void setHighlightText(String message, TextView notice) {
        SpannableStringBuilder style = new SpannableStringBuilder(message);

        // 设置部分文字颜色
        ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#A9A9A9"));
        // The message must be at least one character long. For "abc", "ab" ([0,2)) gets the first
        // color and "c" ([2,3)) gets the second.
        style.setSpan(textSpan, 0, message.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan lastCharSpan = new ForegroundColorSpan(Color.parseColor("#FFFF751B"));
        style.setSpan(lastCharSpan, message.length() - 1, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notice.setText(style);
    }

    public void startActivityForResultWithData(Class<?> target, Object data, int requestCode) {
        Intent intent = new Intent(this, target);
        if (data != null) {
            // Uses the same "data" key. The result returns through onActivityResult with
            // requestCode.
            intent.putExtra("data", (Serializable) data);
        }
        startActivityForResult(intent, requestCode);
    }

    public void callPhone(String phoneNum) {
        // ACTION_CALL dials directly instead of opening the dialer. Without the CALL_PHONE grant
        // the method returns silently.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);

        int flag = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);

        if (flag != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    protected AlertDialog showTwoButtonDialog(String title, String message, String textPosi, DialogInterface.OnClickListener onClickListenerPosi, String textNeg, DialogInterface.OnClickListener onClickListenerNeg) {
        // A null listener still lets that button dismiss the dialog, as AlertDialog does for any
        // button.
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(textPosi, onClickListenerPosi)
                .setNegativeButton(textNeg, onClickListenerNeg)
                .show();
    }

    protected AlertDialog showIconDialog(String title, String message, int iconID, String textPosi, DialogInterface.OnClickListener onClickListenerPosi, String textNeg, DialogInterface.OnClickListener onClickListenerNeg) {
        // The same as showTwoButtonDialog, plus an icon from the given resource id.
        return new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconID)
                .setPositiveButton(textPosi, onClickListenerPosi)
                .setNegativeButton(textNeg, onClickListenerNeg)
                .show();
    }

    public void onFail(BaseModel result, String actionName) {
        // Shows the server message. showToast skips a null or empty message.
        showToast(result.getRespMsg());
    }

    public void handleFailureWithCode(BaseModel result, String actionName, int requestCode) {
        // Behaves the same as onFail; the request code does not affect what is shown.
        showToast(result.getRespMsg());
    }

    /**
     * Rows hide the hint; an empty list shows it.
     */
    public void setLayoutVisible(int count, LinearLayout hint) {
        // A count of zero or below shows the hint.
        if (count > 0) {
            hint.setVisibility(View.GONE);
        } else {
            hint.setVisibility(View.VISIBLE);
        }
    }

    public void setStatusBarColor(Activity activity, int statusColor) {
        try {
            // On API 21 and above the status bar is drawn in the given color. statusColor is a
            // color resource id, not a color value, and any exception is printed and swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(statusColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSnackbar(String message, int imgId) {
        // A null or empty message shows no snackbar.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        TSnackbar snackbar = TSnackbar.make(getWindow().getDecorView(), message,
                -1);
        snackbar.a(imgId, 16.0f);
        snackbar.d(15);
        //设置padding
        View snackbarView = snackbar.getView();
        // Top padding equal to the status bar height keeps the text clear of the status bar.
        snackbarView.setPadding(0, PelsaLinApplication.statusBarHeight, 0, 0);
        //设置背景色
        snackbarView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        // The text view is looked up by R.id.snackbar_text so its color can follow the white
        // background.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.BLACK);
        snackbar.g();
    }

    public void setGrayHighlightText(String message, TextView notice) {
        SpannableStringBuilder style = new SpannableStringBuilder(message);

        // 设置部分文字颜色
        ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#68656D"));
        // The same split as setHighlightText, with a different color for all but the last
        // character; an empty message is again not allowed.
        style.setSpan(textSpan, 0, message.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan lastCharSpan = new ForegroundColorSpan(Color.parseColor("#FFFF751B"));
        style.setSpan(lastCharSpan, message.length() - 1, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notice.setText(style);
    }

    /**
     * Default is a no-op; subclasses override it when they use this three-argument callback.
     */
    public void onSuccess(String requestId, String response, int status) {}

    public void requestCallPermission(String phone) {
        // RxPermissions emits whether CALL_PHONE was granted. CallPermissionObserver dials only on
        // true, so a denial does nothing.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(android.Manifest.permission.CALL_PHONE)
                .subscribe(new CallPermissionObserver(this, phone));
    }

}
