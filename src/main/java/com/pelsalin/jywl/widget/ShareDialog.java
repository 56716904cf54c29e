/*
 * Shows a bottom-anchored share sheet with two rows. One row gets a WechatFriendShareListener and
 * the other a WechatMomentsShareListener, each built from the caller's handler. One dialog is kept
 * in the static field, and any open dialog is dismissed before a new one is built.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.pelsalin.jywl.R;

/**
 * share对话框
 */
public class ShareDialog extends Activity {

    static AlertDialog dialog;

    /**
     * 显示分享对话框
     */
    public static void showShareDialog(Activity activity, Handler handler) {
        // Clearing the old dialog first keeps the static field tied to the sheet on screen.
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The layout is set on the shown dialog's window, and both rows are then found in its
        // decor view.
        window.setContentView(R.layout.dia_share);

        LinearLayout friendLayout = window.getDecorView().findViewById(R.id.ll_shareweixin);
        LinearLayout momentsLayout = window.getDecorView().findViewById(R.id.ll_shareweixinC);

        friendLayout.setOnClickListener(new WechatFriendShareListener(handler));
        momentsLayout.setOnClickListener(new WechatMomentsShareListener(handler));

    }


}
