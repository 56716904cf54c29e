package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelsalin.jywl.R;

/** 拍照 / 相册选择弹窗（同 ScanDialog 的 dia_scan 布局）：两项各把自己的 what 发给 handler */
public class PhotoDialog {

    static AlertDialog dialog;

    public static void show(Activity activity, Handler h, String title, Integer what1, Integer what2) {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_scan);

        TextView titleView = (TextView) window.getDecorView().findViewById(R.id.start_account);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        window.getDecorView().findViewById(R.id.ll_camera).setOnClickListener(new PhotoSendListener(what1, h));
        window.getDecorView().findViewById(R.id.ll_photo).setOnClickListener(new PhotoDialogClickListener(what2, h));
        window.getDecorView().findViewById(R.id.ll_canle).setOnClickListener(new PhotoCancelListener());
    }
}
