/*
 * Binds each text item into R.id.tv_are and marks as selected the item whose text equals the
 * stored selection. A string, not a position, decides which row is highlighted.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.adapter.base.CommonViewHolder;
import com.pelsalin.jywl.adapter.base.ViewBindingAdapter;

import java.util.List;

public class SelectableTextAdapter extends ViewBindingAdapter {
    ////    记录选中的
    private String selected = "";

    public SelectableTextAdapter(Context context, List data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void bindView(CommonViewHolder holder, Object data, int position) {
        String text = (String) data;
        // Both branches run because holders are reused. Every list item whose text equals the
        // selection is highlighted.
        if (selected.equals(text)) {
            holder.findView(R.id.tv_are).setSelected(true);
        } else {
            holder.findView(R.id.tv_are).setSelected(false);
        }
        holder.setText(R.id.tv_are, text);
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        // The value must not be null, since bindView calls equals on it. Rows change only when
        // they are next bound.
        this.selected = selected;
    }
}
