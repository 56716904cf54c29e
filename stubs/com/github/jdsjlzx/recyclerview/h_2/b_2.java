/*
 * Stand-in for LRecyclerView's view holder base (com.github.jdsjlzx, no registry serves it; the app
 * names it by its shrunk name): a plain RecyclerView.ViewHolder.
 */
package com.github.jdsjlzx.recyclerview.h_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.ViewHolder {
    public b_2(View itemView) {
        super(itemView);
    }
}
