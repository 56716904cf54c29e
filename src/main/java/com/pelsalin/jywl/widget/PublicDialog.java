/*
 * Shows bottom sheets with two option rows and a cancel row, both built from the same
 * dia_insuranttype layout. Each static method first dismisses and drops any dialog still held in
 * the shared static field, then creates a new one and shows it. Only after that does it size the
 * window and set its content, so the custom layout replaces what the AlertDialog installs when
 * shown. Each option row gets a listener carrying the caller's handler and its own what value, and
 * the payment variant also rewrites the two option labels.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalin.jywl.R;

/**
 * 底部弹窗类
 */
public class PublicDialog extends Activity {

    /**
     * Holds the most recently shown dialog; each show call dismisses the previous one before
     * replacing it, and package visibility lets other classes in this package reach it.
     */
    static AlertDialog dialog;

    /**
     * 缴费选择
     */
    public static void showPaymentDialog(Activity context, Handler handler,
                                         String titleStr, final Integer firstWhat, final Integer secondWhat) {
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
        // Full width, content height and bottom gravity together make a strip pinned to the bottom
        // edge whose height is set by its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_insuranttype);

        // 以下是拿到 view，对 view 的 click 事件的处理设置
        View view = window.getDecorView();
        TextView titleTv = view.findViewById(R.id.base_title);
        TextView firstOptionText = view.findViewById(R.id.tv_diatext1);
        TextView secondOptionText = view.findViewById(R.id.tv_diatext2);
        LinearLayout personalLayout = view.findViewById(R.id.ll_personal);
        LinearLayout businessLayout = view.findViewById(R.id.ll_business);
        LinearLayout cancelLayout = view.findViewById(R.id.ll_canle);

        // The layout is shared with showInsurantTypeDialog, so the labels are overwritten here to
        // turn it into an online/offline payment choice.
        firstOptionText.setText("线上支付");
        secondOptionText.setText("线下支付");

        // A null or empty title keeps whatever text the layout gives base_title.
        if (!TextUtils.isEmpty(titleStr)) {
            titleTv.setText(titleStr);
        }
        // firstWhat and the handler go to the first option row's listener, secondWhat to the
        // second's.
        personalLayout.setOnClickListener(new PublicDialogOptionListener(firstWhat, handler));
        businessLayout.setOnClickListener(new PublicDialogOptionListener(secondWhat, handler));
        cancelLayout.setOnClickListener(new PublicDialogCancelListener());
    }


    /**
     * 投保人被保险人选择
     */
    public static void showInsurantTypeDialog(Activity context, Handler handler,
                                              String titleStr, final Integer firstWhat, final Integer secondWhat) {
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
        window.setContentView(R.layout.dia_insuranttype);

        // 以下是拿到 view，对 view 的 click 事件的处理设置
        View view = window.getDecorView();
        TextView titleTv = view.findViewById(R.id.base_title);
        LinearLayout personalLayout = view.findViewById(R.id.ll_personal);
        LinearLayout businessLayout = view.findViewById(R.id.ll_business);
        LinearLayout cancelLayout = view.findViewById(R.id.ll_canle);

        if (!TextUtils.isEmpty(titleStr)) {
            titleTv.setText(titleStr);
        }
        // Same layout and steps as showPaymentDialog, without the label rewrite.
        personalLayout.setOnClickListener(new PublicDialogOptionListener(firstWhat, handler));
        businessLayout.setOnClickListener(new PublicDialogOptionListener(secondWhat, handler));
        cancelLayout.setOnClickListener(new PublicDialogCancelListener());
    }


}
