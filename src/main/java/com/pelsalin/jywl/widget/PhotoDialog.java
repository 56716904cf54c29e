package com.pelsalin.jywl.widget;

import android.app.AlertDialog;

/** 拍照 / 相册弹窗的对话框引用（弹窗本身由 ScanDialog.showScanDialog 显示） */
public class PhotoDialog {

    /**
     * One static reference shared by all callers; storing a new dialog replaces the earlier one.
     */
    static AlertDialog dialog;
}
