/*
 * Lets subclasses fill rows without handling recycling: getView obtains a new or recycled
 * CommonViewHolder for the layout and hands it, with the item and position, to bindView. Count,
 * items and position-based ids come from the list passed in. The click callback is public, so
 * listener objects outside the subclass can call it.
 */
package com.pelsalin.jywl.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelsalin.jywl.adapter.OnItemClickListener;

import java.util.List;

public abstract class ViewBindingAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> items;
    protected int layoutId;
    public OnItemClickListener listener;

    public ViewBindingAdapter(Context context, List<T> objects, int layoutId) {
        this.context = context;
        this.items = objects;
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public abstract void bindView(CommonViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row shares one layout id, which obtain relies on when it reuses a convertView.
        CommonViewHolder holder = CommonViewHolder.obtain(context, convertView, parent, layoutId, position);
        bindView(holder, items.get(position), position);
        return holder.getItemView();
    }
}
