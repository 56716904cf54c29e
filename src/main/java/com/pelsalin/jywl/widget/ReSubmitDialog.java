/*
 * Shows a bottom-anchored dialog from dia_resubmit with a resubmit row and a cancel row, built the
 * same way as the other bottom dialogs here. Any earlier dialog in the static field is dismissed
 * first; the new one is shown, and only then is its window sized and given the layout. The
 * resubmit row's listener receives the caller's handler.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelsalin.jywl.R;

/**
 * 重新提交弹窗
 */
public class ReSubmitDialog extends Activity {

    /**
     * Package-visible, so other classes in this package can reach the dialog currently shown.
     */
    static AlertDialog dialog;

    /**
     * resubmit dialog
     */
    public static void showResubmitDialog(Activity context, Handler handler) {
        // 把 dialog 设置为公用的，新的赋值前先释放旧的 dialog
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // 设置窗体大小，此种设置可以在不同像素密度的手机上正常显示
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_resubmit);

        // 以下是拿到 view，对 view 的 click 事件的处理设置
        View view = window.getDecorView();
        LinearLayout resubmitLayout = view.findViewById(R.id.ll_resubmit);
        LinearLayout cancelLayout = view.findViewById(R.id.ll_canle);

        resubmitLayout.setOnClickListener(new ReSubmitSendListener(handler));
        cancelLayout.setOnClickListener(new ReSubmitDismissListener());
    }

}
