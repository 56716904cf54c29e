/*
 * Shows centred, full-width hint dialogs through one static AlertDialog field that all the click
 * listeners in this package read and dismiss. Each show method first closes and forgets any
 * current dialog, builds a new one, calls show, then installs a layout and fills its text views.
 * showHintWithAction and showAgreementDialog register HintDialogDismissListener, which clears the
 * field when that dialog closes. The other two leave the closed dialog in the field until the next
 * show call replaces it. Button taps either just close the dialog or post a what code to the
 * caller's handler before closing.
 */
package com.pelsalin.jywl.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelsalin.jywl.R;

public class HintDialog extends Activity {
    /**
     * Holds the one visible hint dialog. Every listener that closes a dialog calls dismiss on
     * whatever this field holds when the tap arrives.
     */
    static AlertDialog dialog;

    /**
     * Two-button hint with a bold, centred title. Confirm posts what to the handler and cancel
     * only closes.
     */
    public static void showHintWithAction(Activity activity, int what, Handler handler, String title, String content, String cancelText, String confirmText) {
        // Only one hint dialog exists at a time. The old one is closed before the field is reused,
        // because every listener acts on the field, not on its own dialog.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = (new AlertDialog.Builder(activity, R.style.CustomDialog)).create();
        // show() must come before setContentView. Otherwise AlertDialog's own content, installed
        // on first show, would replace the custom layout.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_hint);
        View decorView = window.getDecorView();
        TextView titleView = decorView.findViewById(R.id.tv_hinttitle);
        TextView contentView = decorView.findViewById(R.id.tv_hintcontent);
        TextView cancelView = decorView.findViewById(R.id.tv_hintcancel);
        TextView confirmView = decorView.findViewById(R.id.tv_hinttext);
        // A null or empty content hides the content view, so only the title and buttons remain.
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        }

        titleView.getPaint().setFakeBoldText(true);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        contentView.setText(content);
        cancelView.setText(cancelText);
        confirmView.setText(confirmText);
        cancelView.setOnClickListener(new HintDismissClickListener());
        confirmView.setOnClickListener(new HintMessageClickListener(handler, what));
        // With this listener, closing the dialog by any route clears the field.
        dialog.setOnDismissListener(new HintDialogDismissListener());
    }

    /**
     * Same layout and buttons as showHintWithAction, but the title keeps its default weight and
     * alignment. No dismiss listener is set, so the field keeps pointing at this dialog after it
     * closes.
     */
    public static void showHintWithCancel(Activity activity, int what, Handler handler, String title, String content, String cancelText, String confirmText) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = (new AlertDialog.Builder(activity, R.style.CustomDialog)).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_hint);
        View decorView = window.getDecorView();
        TextView titleView = decorView.findViewById(R.id.tv_hinttitle);
        TextView contentView = decorView.findViewById(R.id.tv_hintcontent);
        TextView cancelView = decorView.findViewById(R.id.tv_hintcancel);
        TextView confirmView = decorView.findViewById(R.id.tv_hinttext);
        if (TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.GONE);
        }

        titleView.setText(title);
        contentView.setText(content);
        cancelView.setText(cancelText);
        confirmView.setText(confirmText);
        cancelView.setOnClickListener(new HintDismissClickListener());
        confirmView.setOnClickListener(new HintMessageClickListener(handler, what));
    }

    /**
     * Agreement prompt that cannot be closed by the back key or an outside tap, so one of its two
     * buttons must be used. Decline posts 3 and accept posts 4 to the handler.
     */
    public static void showAgreementDialog(Activity activity, Handler handler, String title, String content, String cancelText, String confirmText) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = (new AlertDialog.Builder(activity, R.style.CustomDialog)).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dia_hint2);
        View decorView = window.getDecorView();
        TextView titleView = decorView.findViewById(R.id.tv_hinttitle);
        TextView contentView = decorView.findViewById(R.id.tv_hintcontent);
        TextView cancelView = decorView.findViewById(R.id.tv_hintcancel);
        TextView confirmView = decorView.findViewById(R.id.tv_hinttext);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        cancelView.setText(cancelText);
        confirmView.setText(confirmText);
        // The prompt text is fixed here. Title, cancel and confirm come from the caller, and the
        // content argument is not used.
        SpannableStringBuilder builder = new SpannableStringBuilder("你可阅读《服务协议》和《隐私协议》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        // The spans cover chars 4 to 10 and 11 to 17, the two bracketed titles in the fixed text;
        // if the text changes, these offsets must change too.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#147EFB")), 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#147EFB")), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The same character ranges as the colour spans also carry span objects that receive the
        // handler.
        builder.setSpan(new ServiceAgreementSpan(handler), 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyPolicySpan(handler), 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(builder);
        // LinkMovementMethod is what lets taps inside the text reach any clickable span set on it.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        cancelView.setOnClickListener(new AgreementDeclineListener(handler));
        confirmView.setOnClickListener(new AgreementAcceptListener(handler));
        dialog.setOnDismissListener(new HintDialogDismissListener());
    }

    /**
     * Blocking dialog with a single button that hands what to the handler through
     * HintMessageClickListener.
     */
    public static void showOfflineDialog(Activity activity, int what, Handler handler, String message, String buttonText) {
        // This dialog blocks the back key and outside taps, and no dismiss listener is set. Its
        // button both posts what and closes it.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = (new AlertDialog.Builder(activity, R.style.CustomDialog)).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.offline_dialog);
        View decorView = window.getDecorView();
        TextView messageView = decorView.findViewById(R.id.tv_msg);
        TextView cancelView = decorView.findViewById(R.id.dialog_cancel);
        messageView.setText(message);
        cancelView.setText(buttonText);
        messageView.setGravity(Gravity.CENTER);
        cancelView.setOnClickListener(new HintMessageClickListener(handler, what));
    }
}
