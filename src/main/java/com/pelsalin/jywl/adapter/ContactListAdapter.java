/*
 * Shows a single-choice list of strings, one item_contact row each, and marks the row at
 * selectedPosition with a selected icon. Binding sets the title text and the icon state, then
 * attaches a ContactClickListener that reports taps to the item listener. A change made through
 * setSelectedPosition reaches the rows only when they are next bound.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.jywl.R;

public class ContactListAdapter extends BaseRecyclerAdapter<String> {
    private LayoutInflater inflater;
    /**
     * -1 means no row is marked, because no adapter position equals it.
     */
    private int selectedPosition = -1;

    public ContactListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Returns the first direct child with the id. A child ViewGroup met before any match ends the
     * search with the result found inside that group, which may be null.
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
        return new ContactHolder(inflater.inflate(R.layout.item_contact, parent, false));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactHolder contactHolder = (ContactHolder) holder;
        contactHolder.titleView.setText(data.get(position));
        // Both branches are needed because holders are reused: without the reset to false, a
        // recycled holder would keep the icon state of the row it showed before. For example,
        // selectedPosition 2 marks only row 2.
        if (selectedPosition == position) {
            contactHolder.selectedIcon.setSelected(true);
        } else {
            contactHolder.selectedIcon.setSelected(false);
        }

        // Each bind attaches a fresh listener holding this row's position.
        contactHolder.itemLayout.setOnClickListener(new ContactClickListener(this, position));

    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the value. No notification is sent, so visible rows show the change only
        // after they are rebound.
        this.selectedPosition = selectedPosition;
    }

    /**
     * Finds the row layout, both text views and the selection icon once per holder.
     */
    private class ContactHolder extends com.github.jdsjlzx.recyclerview.h_2.b_2 {

        private LinearLayout itemLayout;
        private TextView titleView;
        private TextView subtitleView;
        private ImageView selectedIcon;

        public ContactHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.ll_item);
            titleView = itemView.findViewById(R.id.tv_title);
            subtitleView = itemView.findViewById(R.id.tv_subtitle);
            selectedIcon = itemView.findViewById(R.id.iv_sel);
        }
    }
}
