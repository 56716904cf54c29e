/*
 * Builds a dialog anchored to the bottom of the screen, with a title, a camera row, a photo row
 * and a cancel row. Each option row gets a ScanOptionClickListener built from its own what code
 * and the caller's handler. The cancel row gets a ScanDialogDismissListener. One dialog is kept in
 * the static field, so a new call dismisses any dialog still open before building the next.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalin.jywl.R;

public class ScanDialog extends Activity {

    static AlertDialog dialog;

    /**
     * 显示扫描按钮
     */
    public static void showScanDialog(Activity activity, Handler handler, String title, Integer cameraWhat, Integer photoWhat) {

        // Dismissing and clearing the old dialog first keeps the static field pointing at the
        // dialog now on screen.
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

        // The content is set on the window of the already shown dialog, so the views below are
        // looked up from its decor view.
        window.setContentView(R.layout.dia_scan);

        TextView titleView = window.getDecorView().findViewById(R.id.start_account);
        LinearLayout cameraLayout = window.getDecorView().findViewById(R.id.ll_camera);

        LinearLayout photoLayout = window.getDecorView().findViewById(R.id.ll_photo);

        LinearLayout cancelLayout = window.getDecorView().findViewById(R.id.ll_canle);

        // A null or empty title keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        cameraLayout.setOnClickListener(new ScanOptionClickListener(cameraWhat,handler));
        photoLayout.setOnClickListener(new ScanOptionClickListener(photoWhat,handler));
        cancelLayout.setOnClickListener(new ScanDialogDismissListener());

        dialog.setOnDismissListener(new EmptyDismissListener());

    }

}
