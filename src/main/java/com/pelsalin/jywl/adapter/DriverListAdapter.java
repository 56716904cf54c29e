/*
 * RecyclerView adapter over a list of strings that inflates one item_driver row per item and keeps
 * the row's item layout in DriverHolder. Item count and data updates come from
 * BaseRecyclerAdapter. Callers can keep a selected position, -1 when none, through the getter and
 * setter.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.jywl.R;

public class DriverListAdapter extends BaseRecyclerAdapter<String> {
    private LayoutInflater inflater;
    private Integer cachedIndex;

    /**
     * -1 means nothing is chosen. setSelectedPosition stores a new value without redrawing any
     * row.
     */
    private int selectedPosition = -1;

    public DriverListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Checks children in order for the id, but a child ViewGroup met first ends the search with
     * whatever is found inside it, which may be null.
     */
    private View findChildById(ViewGroup parent, int id) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
            if (child instanceof ViewGroup) {
                return findChildById((ViewGroup) child, id);
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to parent,
        // while parent's layout params still apply.
        return new DriverHolder(inflater.inflate(R.layout.item_driver, parent, false));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DriverHolder driverHolder = (DriverHolder) holder;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private class DriverHolder extends com.github.jdsjlzx.recyclerview.h_2.b_2 {

        private LinearLayout itemLayout;
        private LinearLayout extraLayout;

        public DriverHolder(View itemView) {
            super(itemView);

            // The row's item layout is looked up once per holder.
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }
}
