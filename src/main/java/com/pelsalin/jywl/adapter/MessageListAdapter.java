/*
 * Lists message records, one item_news row per MessageVo. Each row shows a fixed title with the
 * message's send time and content. Each row also gets a MessageLongClickListener, so a long press,
 * not a tap, reports the row position to the shared item listener. Callers can store a selected
 * position, -1 until set.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.MessageVo;

public class MessageListAdapter extends BaseRecyclerAdapter<MessageVo> {
    private LayoutInflater inflater;
    private Integer cachedIndex;

    /**
     * Holds what setSelectedPosition last stored; no row is redrawn when it changes.
     */
    private int selectedPosition = -1;

    public MessageListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Checks children in order for the id, but the first child ViewGroup ends the search with the
     * result found inside it, which may be null.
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
        // The row is inflated without attaching, leaving the RecyclerView to add it to parent.
        return new MessageHolder(inflater.inflate(R.layout.item_news, parent, false));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageVo messageVo = data.get(position);
        MessageHolder messageHolder = (MessageHolder) holder;
        // The title is the same literal on every row; only the date and content come from the
        // MessageVo.
        messageHolder.titleView.setText("系统通知");
        messageHolder.dateView.setText(messageVo.getSendTime());
        messageHolder.contentView.setText(messageVo.getContent());

        // The listener is replaced on each bind so it carries this row's position. It sits on the
        // item layout, so a long press anywhere on the row triggers it.
        messageHolder.itemLayout.setOnLongClickListener(new MessageLongClickListener(this, position));
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private class MessageHolder extends com.github.jdsjlzx.recyclerview.h_2.b_2 {

        private LinearLayout itemLayout;
        private LinearLayout extraLayout;
        private TextView titleView;
        private TextView contentView;
        private TextView dateView;

        public MessageHolder(View itemView) {
            super(itemView);

            // Views are found once per holder, and binding then writes the title, date and content
            // through these references.
            itemLayout = itemView.findViewById(R.id.ll_item);
            titleView = itemView.findViewById(R.id.ql_driver_name);
            contentView = itemView.findViewById(R.id.tv_content);
            dateView = itemView.findViewById(R.id.tv_date);
        }
    }
}
