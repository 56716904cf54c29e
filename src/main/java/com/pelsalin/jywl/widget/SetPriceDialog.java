/*
 * Builds centred input dialogs. One shows an amount prefixed with ¥ above a password field; the
 * other shows text above a price field. Both reuse one static dialog field, close any open dialog
 * first, and ask for the soft keyboard to stay visible. Confirm taps go to listeners given the
 * input field, the activity, the what code and the handler.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsalin.jywl.R;

/**
 * 输入密码弹窗
 */
public class SetPriceDialog extends Activity {

    static AlertDialog dialog;

    /**
     * 密码输入弹窗
     *
     * @param activity 窗口
     * @param text     窗口显示文本
     * @param handler  窗口回调
     * @param what     窗口回调ID
     */
    public static void showPriceInputDialog(final Activity activity, String text, Handler handler, int what) {

        // Only one dialog is tracked, so any earlier one is dismissed and dropped before the new
        // one is created.
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.yue_dialog2);
        // AlertDialog may set FLAG_ALT_FOCUSABLE_IM when built without an editable view. Clearing
        // it lets the EditText in the custom layout take input-method focus, and the soft input
        // mode then asks for the keyboard to be shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        TextView yue_dialog_tv_want = window.getDecorView()
                .findViewById(R.id.tv_want);
        ImageView close = window.getDecorView()
                .findViewById(R.id.iv_cancle);
        TextView yue_dialog_tv_sure = window.getDecorView()
                .findViewById(R.id.tv_confirm);
        EditText et_password = window.getDecorView().findViewById(R.id.et_password);
        // The amount is prefixed with ¥, so "12.50" displays "¥12.50" and a null text displays
        // "¥null".
        yue_dialog_tv_want.setText("¥"+text);

        // The close icon's listener gets the password field and the activity along with the tap.
        close.setOnClickListener(new PriceDialogCloseListener(et_password,activity));

        yue_dialog_tv_sure.setOnClickListener(new PasswordConfirmClickListener(et_password,activity,what,handler));

    }


    /**
     * 输入价格弹窗
     *
     * @param activity 窗口
     * @param text     窗口显示文本
     * @param handler  窗口回调
     * @param what     窗口回调ID
     */
    public static void showPriceDialog(final Activity activity, String text, Handler handler, int what) {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
        // Unlike the password dialog, this layout has no close icon wired. Only confirm has a
        // listener, and tapping outside still cancels.
        dialog = new AlertDialog.Builder(activity, R.style.CustomDialog).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.yue_dialog1);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        TextView yue_dialog_tv_want = window.getDecorView()
                .findViewById(R.id.tv_want);

        TextView yue_dialog_tv_sure = window.getDecorView()
                .findViewById(R.id.tv_confirm);

        EditText et_price = window.getDecorView().findViewById(R.id.et_price);

        // Here the text is shown as-is, with no ¥ prefix.
        yue_dialog_tv_want.setText(text);

        yue_dialog_tv_sure.setOnClickListener(new PriceInputConfirmListener(et_price,activity,what,handler));
    }


}
