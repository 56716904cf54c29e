/*
 * Callback that receives the pressed view and the adapter position of its item.
 */
package com.pelsalin.jywl.adapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
