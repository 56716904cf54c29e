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
            // Max is set before progress, so a value above the old max is not clamped to it.
            dialog.progressBar.setMax(maxProgress);
            dialog.progressBar.setProgress(currentProgress);
            // Label text is current/max, for example 3/10.
            dialog.progressNumber.setText(currentProgress + "/" + maxProgress);
        }
    }
}
