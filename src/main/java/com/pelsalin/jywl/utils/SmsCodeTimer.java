/*
 * Countdown for an SMS-code button. Each tick shows the remaining whole seconds in grey, and
 * finishing restores a red retry label. With source 1 it also sets the login activity's countdown
 * flag. bind must run before start, because both callbacks dereference textView.
 */
package com.pelsalin.jywl.utils;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelsalin.jywl.ui.mine.LoginActivity;

@SuppressLint("ResourceAsColor")
public class SmsCodeTimer extends CountDownTimer {

    private TextView textView;
    private int source;
    private LoginActivity activity;
    private String pendingText;

    public SmsCodeTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
    public void bind(TextView textView, LoginActivity activity, int source){
        this.source = source;
        this.textView = textView;
        this.activity = activity;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // Only source 1 reports to the activity. For other sources activity is never touched, so
        // it may be null.
        if (source==1) {
            activity.setCountingDown(true);
        }
        // Integer division truncates, so 59,400 ms shows "59s".
        textView.setText((millisUntilFinished / 1000) + "s");
        textView.setTextColor(Color.parseColor("#A9A9A9"));
    }
    @Override
    public void onFinish() {
        if (source==1){
            activity.setCountingDown(false);
        }
        textView.setText("重新获取");
        textView.setTextColor(Color.parseColor("#F44948"));
    }
}
