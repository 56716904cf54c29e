/*
 * Gives list adapters the item count, item lookup and position-based ids from a list held by
 * reference, plus an inflater and an item-click callback for subclasses. Each subclass builds its
 * rows in getView. Outside changes to the list show up once the adapter is notified.
 */
package com.pelsalin.jywl.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelsalin.jywl.adapter.OnItemClickListener;

import java.util.List;

public abstract class ListAdapterBase<T> extends BaseAdapter {
    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> items;
    protected OnItemClickListener listener;

    public ListAdapterBase(Context context, List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public abstract View getView(final int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
