/*
 * Shows a bottom-anchored picker dialog whose WheelView2 lists either area names or plain strings,
 * with a title, a cancel button and a confirm button. Both methods share one static dialog field.
 * Each call dismisses any dialog still open, then builds, shows and fills a new one. The confirm
 * button gets a listener holding the what code, the source list, the wheel and the handler.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.AreaVo;
import com.pelsalin.jywl.ui.wheelview.WheelView2;

import java.util.ArrayList;

/**
 * 自定义选择性弹窗
 *
 */
public class SelectDialog extends Activity {

    static AlertDialog dialog;

    /**
     * areas must not be null; an empty list adds no rows. item picks the starting row: 0 or a
     * negative value leaves row 0 centred, and 2 centres row 2.
     */
    public static void showAreaDialog(Activity activity, final ArrayList<AreaVo> areas, int item, Handler handler, int what, final String title) {
        // The previous picker is closed first because the static field tracks only one dialog.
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
        // The window is sized and given its layout after show(), and the views are then found
        // through the decor view.
        window.setContentView(R.layout.dialog_select);

        TextView dialog_title = window.getDecorView()
                .findViewById(R.id.dialog_title);
        TextView text_cancel = window.getDecorView().findViewById(R.id.tv_cancel);
        TextView text_sure = window.getDecorView().findViewById(R.id.tv_sure);
        dialog_title.setText(title);

        // Items are added in list order, so wheel position i matches areas.get(i) when the
        // selection is read back.
        WheelView2 wheel = window.getDecorView().findViewById(R.id.wv_sex);
        for (int i = 0; i < areas.size(); i++) {
            wheel.addItem(areas.get(i).getAreaName());
        }
        wheel.setCenterItem(0);
        wheel.setCircle(false);
        // Only a positive item overrides the default row 0 set above, so item -1 keeps row 0.
        if(item > 0){
            wheel.setCenterItem(item);
        }
        wheel.setShowSize(5);
        // Cancel and confirm get separate listeners. Tapping outside also cancels, because
        // setCanceledOnTouchOutside is true.
        text_cancel.setOnClickListener(new SelectDialogCancelListener());
        text_sure.setOnClickListener(new AreaWheelSelectClickListener(what,areas,wheel,handler));

    }

    /**
     * 弹窗
     */
    public static void showStringDialog(Activity activity, final ArrayList<String> items, int item, Handler handler, int what, final String title) {
        // Follows the same steps as showAreaDialog, but each string is added as-is and the confirm
        // listener receives the string list.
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
        window.setContentView(R.layout.dialog_select);

        TextView dialog_title = window.getDecorView()
                .findViewById(R.id.dialog_title);
        TextView text_cancel = window.getDecorView().findViewById(R.id.tv_cancel);
        TextView text_sure = window.getDecorView().findViewById(R.id.tv_sure);
        dialog_title.setText(title);

        WheelView2 wheel = window.getDecorView().findViewById(R.id.wv_sex);
        for (int i = 0; i < items.size(); i++) {
            wheel.addItem(items.get(i));
        }
        wheel.setCenterItem(0);
        wheel.setCircle(false);
        // As in showAreaDialog, a value of 0 or below leaves the first row centred.
        if(item > 0){
            wheel.setCenterItem(item);
        }
        wheel.setShowSize(5);
        text_cancel.setOnClickListener(new SelectDialogCancelListener());
        text_sure.setOnClickListener(new WheelSelectClickListener(what,items,wheel,handler));

    }


}
