/*
 * Holds the item list for a RecyclerView and notifies the view as it changes: setData replaces
 * every item, addData appends, and clearData empties the list. Subclasses supply rows by
 * overriding onCreateViewHolder and onBindViewHolder, and they share the click listener and
 * context fields.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    /**
     * Callers' collections are copied in by addAll rather than kept.
     */
    protected ArrayList<T> data = new ArrayList<>();
    protected OnItemClickListener itemClickListener;
    protected Context context;
    protected int viewType;

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null here, so each subclass must override it to create its holders.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void setData(Collection<T> dataCollection) {
        // Clearing first makes the list end up equal to the argument. A null argument throws from
        // addAll after the list has already been cleared.
        data.clear();
        data.addAll(dataCollection);
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void addData(Collection<T> dataCollection) {
        int index = data.size();
        // addAll returns false for an empty argument, so no notification is sent. For example, 5
        // existing items plus 3 new ones notify a range starting at 5 with count 3.
        if (data.addAll(dataCollection)) {
            notifyItemRangeInserted(index, dataCollection.size());
        }
    }

    public List<T> getData() {
        // Returns the live list; changes made through it send no notification.
        return data;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

}
