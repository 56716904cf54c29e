/*
 * Abstract base for the app's fragments. The constructor fixes a layout resource, and onCreateView
 * inflates it into rootView, records the display size, then calls the subclass hooks initData,
 * initViews and initListeners in that order. Subclasses and same-package helpers share its
 * utilities: custom toasts and a top snackbar, page navigation that passes a Serializable extra
 * under the key "data", user and hint values kept through CacheUtils, update and call dialogs, and
 * phone-call permission handling. The activity field is set in onAttach, and the methods that read
 * it throw until then.
 */
package com.pelsalin.jywl.ui.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.androidadvance.topsnackbar.TSnackbar;
import com.pelsalin.jywl.PelsaLinApplication;
import com.pelsalin.jywl.R;
import com.pelsalin.jywl.finals.FinishBroadcast;
import com.pelsalin.jywl.obj.BaseModel;
import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.utils.CacheUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.Serializable;

public abstract class BaseFragment extends Fragment {

    /**
     * The ids -1 and 0 are the two values showToastRes treats as "no message" and skips.
     */
    protected static final int FLAG_NONE = -1;
    protected static final int STATE_IDLE = 0;

    protected static final int STATE_DEFAULT = 0;
    protected static final int STATE_ACTIVE = 1;
    protected static final int STATE_DONE = 2;

    /**
     * Host activity captured in onAttach; it stays null before that, so applyTransition,
     * showSnackbar, callPhone and requestCallPermission must only run after attachment.
     */
    public Activity activity;

    protected FinishBroadcast finishReceiver;

    /**
     * Inflated once and kept: onCreateView inflates only while this is null, so later calls return
     * the same view tree.
     */
    protected View rootView;
    /**
     * Display size in pixels, re-read on every onCreateView, so it tracks changes such as
     * rotation.
     */
    protected int screenWidth;
    protected int screenHeight;

    protected RelativeLayout titleBar;
    protected LinearLayout contentLayout;
    protected LinearLayout footerLayout;
    protected TextView titleView;
    protected TextView subtitleView;
    protected ImageView leftIcon;
    protected ImageView backIcon;
    protected ImageView rightIcon;
    protected ImageView menuIcon;

    /**
     * Holds the latest toast; showToast and showToastRes replace it on each call with a new Toast
     * built on the R.layout.toast view.
     */
    protected Toast toast;

    protected boolean autoShow = true;
    protected int layoutId = 0;
    protected int flags;

    /**
     * The single-argument form sets flags to 1; the two-argument form takes the caller's flag.
     */
    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
        this.flags = 1;
    }

    public BaseFragment(int layoutId, int flag) {
        this.layoutId = layoutId;
        this.flags = flag;
    }

    /**
     * Static package-level entry that lets other code in this package reach the private openUrl.
     */
    static void openLink(BaseFragment fragment, String url) {
        fragment.openUrl(url);
    }

    // 以http开头的链接交给系统打开
    private void openUrl(String url) {
        // Only strings starting with "http" (so "https" too) are handed to ACTION_VIEW; anything
        // else is ignored without feedback, and a null url throws NullPointerException.
        if (url.startsWith("http")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    protected String getStringRes(int id) {
        return getResources().getString(id);
    }

    /**
     * Returns whatever setHintShown stored under the same cache key; HomeMessageCallback stores
     * "1" there.
     */
    protected String getHintShown() {
        return CacheUtils.getString(getActivity(), "pelsalin_ishint");
    }

    /**
     * Reads the versionName of the app's own package; on any exception, including a null activity
     * when detached, it logs and returns an empty string.
     */
    public String getVersionName() {
        try {
            PackageInfo pi = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void showToastRes(int resId) {
        // Any id other than 0 or -1 is resolved through getStringRes and shown in the custom toast
        // layout.
        if (resId != STATE_IDLE && resId != FLAG_NONE) {
            if (toast == null) {
                toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
            }

            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.toast, null);
            toast = new Toast(getActivity());
            toast.setView(layout);
            TextView title = layout.findViewById(R.id.toast_notice);
            title.setText(getStringRes(resId));
            toast.show();
        }
    }

    public void showToast(String message) {
        // Null or empty messages show nothing, so the error callbacks below stay silent when the
        // response message is empty.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_LONG);
        }

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.toast, null);
        toast = new Toast(getActivity());
        toast.setView(layout);
        TextView title = layout.findViewById(R.id.toast_notice);
        title.setText(message);
        toast.show();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = getActivity().getLayoutInflater().inflate(layoutId, null);
        }

        // getWidth and getHeight report the default display size in pixels.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        // All three hooks run on every onCreateView call, even when rootView is reused, with
        // initData first so that data is ready before views and listeners are set up.
        initData();
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract void onDialogConfirm(String tag, String message);

    /**
     * No-op defaults; subclasses override them to receive these events.
     */
    public void onItemEvent(String tag, String data, int pos) {

    }

    public void onDataReceived(String message) {

    }

    /**
     * Shows model.getRespMsg() rather than the message argument, so a null model throws; the two
     * errCode variants below behave the same unless overridden.
     */
    public void onRequestError(BaseModel model, String message) {
        showToast(model.getRespMsg());
    }

    public void onRequestErrorCode(BaseModel model, String message, int errCode) {
        showToast(model.getRespMsg());
    }

    public void onRequestErrorCodes(BaseModel model, String message, int errCode, int type) {
        showToast(model.getRespMsg());
    }

    public void startPage(Class<?> clazz) {
        // Passing null adds no "data" extra to the intent.
        startPageWithData(clazz, null);
    }

    /**
     * data must be Serializable or the cast throws ClassCastException; it is always stored under
     * the key "data".
     */
    public void startPageWithData(Class<?> clazz, Object data) {
        Intent intent = new Intent(getActivity(), clazz);
        if (data != null) {
            intent.putExtra("data", (Serializable) data);
        }
        startActivity(intent);
    }

    // 获取用户登录信息
    public UserVo getUser() {
        // Returns the object cached by setUser under the same key, cast to UserVo.
        return (UserVo) CacheUtils.getObject(getActivity(), "pelsalin_user");
    }

    // 设置用户登录信息
    public void setUser(UserVo user) {
        // HomeMessageCallback passes null here during logout.
        CacheUtils.save(getActivity(), "pelsalin_user", user);
    }

    public void setHintShown(String value) {
        CacheUtils.save(getActivity(), "pelsalin_ishint", value);
    }

    public void applyTransition() {
        // Reads the activity field, so it must run after onAttach; show_up and show_down become
        // the enter and exit animations of the pending transition.
        activity.overridePendingTransition(R.anim.show_up, R.anim.show_down);
    }

    /**
     * Same extra rule as startPageWithData; the result returns through this fragment's
     * onActivityResult with requestCode.
     */
    public void startPageForResult(Class<?> clazz, Object data, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        if (data != null) {
            intent.putExtra("data", (Serializable) data);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 查找实例化后的view
     */
    public View findView(int id) {
        // Searches only rootView, so it works only after onCreateView has inflated it.
        return rootView.findViewById(id);
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for whichever view holds focus in the activity, not the view
        // argument; with nothing focused it does nothing.
        if (imm != null && getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListeners();

    /**
     * The number appears as the dialog message and is passed to HelperPermissionClickListener on
     * the button labelled "确定".
     */
    public void showCallConfirm(final String num) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage(num);
        dialog.setTitle("是否拨打电话");
        dialog.setPositiveButton("取消", new HelperDismissClickListener(this));
        dialog.setNegativeButton("确定", new HelperPermissionClickListener(this, num));
        dialog.create().show();
    }

    /**
     * setCancelable(false) means back presses and outside touches cannot close it; only its two
     * buttons respond, one with HelperDismissClickListener and one with url handed to
     * HelperUpdateClickListener.
     */
    public void showVersionUpdate(String msg, String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(msg);
        builder.setTitle("版本更新");
        builder.setCancelable(false);
        builder.setPositiveButton("取消", new HelperDismissClickListener(this));
        builder.setNegativeButton("更新", new HelperUpdateClickListener(this, url));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Forced update: a single update button, and the dialog cannot be cancelled with back or an
     * outside touch.
     */
    public void showForceUpdate(String msg, String url) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("版本更新")
                .setMessage(msg).setCancelable(false)
                .setNegativeButton("更新", null).create();
        dialog.show();
        // The button's listener is set after show so a click runs HelperViewUpdateListener instead
        // of the builder's null handler.
        Button btnOk = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // Replacing the button's own click listener also bypasses the dialog's automatic dismiss,
        // so the dialog stays open after a click.
        btnOk.setOnClickListener(new HelperViewUpdateListener(this, url));
    }

    public void showSnackbar(String message, int imgId) {
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Attached to the window's decor view; top padding equal to
        // PelsaLinApplication.statusBarHeight keeps the content clear of the status bar, and the
        // background and text are set to white and black.
        TSnackbar snackbar = TSnackbar.make(activity.getWindow().getDecorView(), message, -1);
        snackbar.a(imgId, 16.0F);
        snackbar.d(15);
        View snackbarView = snackbar.getView();
        snackbarView.setPadding(0, PelsaLinApplication.statusBarHeight, 0, 0);
        snackbarView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.BLACK);
        snackbar.g();
    }

    /**
     * Builds an ACTION_CALL intent for "tel:" plus phone but starts it only when CALL_PHONE is
     * already granted; otherwise it returns silently, and requestCallPermission is the way to ask
     * for that permission.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);

        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        activity.startActivity(intent);
    }

    // 请求拨打电话权限
    public void requestCallPermission(String number) {
        // RxPermissions asks for CALL_PHONE at runtime and delivers the Boolean result to
        // HelperPermissionObserver along with number.
        RxPermissions permission = new RxPermissions(activity);
        permission.request(Manifest.permission.CALL_PHONE).subscribe(new HelperPermissionObserver(this, number));
    }
}
