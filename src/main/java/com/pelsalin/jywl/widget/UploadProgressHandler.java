package com.pelsalin.jywl.widget;

/**
 * Applies progress updates on the handler's thread; what = 1 carries the current value in arg1.
 */
class UploadProgressHandler extends android.os.Handler {
    final UploadProgressDialog dialog;

    UploadProgressHandler(UploadProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(android.os.Message message) {
        super.handleMessage(message);
        if (message.what == 1) {
            int currentProgress = message.arg1;
            int maxProgress = dialog.getMaxProgress();
            // Logs every update at error level, whatever the progress value.
            com.pelsalin.jywl.log.AppLog.error("progress", Integer.valueOf(currentProgress));
            // Progress is set before max. A value above the old max is clamped by ProgressBar
            // before the new max applies.
            dialog.progressBar.setProgress(currentProgress);
            dialog.progressBar.setMax(maxProgress);
            // Label text is current/max, for example 3/10.
            dialog.progressNumber.setText(currentProgress + "/" + maxProgress);
        }
    }
}
