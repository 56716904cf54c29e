/*
 * Stand-in for Android-PickerView's time-picked listener (com.bigkoo.pickerview, no registry serves
 * it): the method the app's listener overrides.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
