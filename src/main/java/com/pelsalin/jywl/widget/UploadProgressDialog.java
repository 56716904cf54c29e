/*
 * Upload progress dialog that the user cannot cancel. onCreate inflates the layout, finds the bar,
 * counter and message views, and creates an UploadProgressHandler. Progress updates then travel as
 * messages with code 1 through that handler, which sets the bar's max from getMaxProgress and
 * writes a "progress/max" counter. A message set before onCreate is held and applied once the
 * views exist.
 */
package com.pelsalin.jywl.widget;

import com.pelsalin.jywl.R;

public class UploadProgressDialog extends androidx.appcompat.app.AlertDialog {
    private android.graphics.drawable.AnimationDrawable spinner;
    android.widget.ProgressBar progressBar;
    android.widget.TextView progressNumber;
    private android.widget.TextView messageView;
    private int maxProgress;
    private android.content.Context context;
    private android.os.Handler handler;
    private java.lang.CharSequence pendingMessage;

    public UploadProgressDialog(android.content.Context context) {
        super(context);
        this.context = context;
    }

    public UploadProgressDialog(android.content.Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private void dimBackground() {
        android.view.Window window = getWindow();
        android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
        // dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.15 only lightly darkens the
        // screen behind the dialog.
        layoutParams.dimAmount = 0.15F;
        window.setAttributes(layoutParams);
    }

    public void setProgressStyle(int style) {}

    // Sets the message text; kept until the view exists if called before onCreate
    @Override
    public void setMessage(java.lang.CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        } else {
            pendingMessage = message;
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        }
    }

    /**
     * The handler is only created in onCreate, so this must not run, through updateProgress or
     * otherwise, before the dialog has been created.
     */
    private void sendProgressMessage(int progress) {
        android.os.Message message = new android.os.Message();
        message.what = 1;
        message.arg1 = progress;
        handler.sendMessage(message);
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * The value is only stored here; the bar takes it on the next progress message, so setting 10
     * and then updating to 3 shows "3/10".
     */
    public void setMaxProgress(int max) {
        maxProgress = max;
    }

    public void updateProgress(int progress) {
        sendProgressMessage(progress);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_progress);
        progressBar = findViewById(R.id.progress);
        progressNumber = findViewById(R.id.progress_number);
        messageView = findViewById(R.id.progress_message);
        handler = new UploadProgressHandler(this);
        // Sends 0 so the bar and counter start at "0/max" as soon as the views are found.
        sendProgressMessage(0);
        if (pendingMessage != null) {
            setMessage(pendingMessage);
        }
        dimBackground();
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(new UploadDismissListener(this));
    }
}
