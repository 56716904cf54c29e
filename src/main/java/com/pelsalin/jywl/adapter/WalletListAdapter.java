/*
 * Lists wallet entries, one item_wallet row per DriverWalletVo, showing the order number, creation
 * date, an entry type label and a signed amount. The fee type chooses the label, which amount
 * field is shown, and its sign and color: type 1 shows the brokerage as a gain, while types 2 and
 * 3 show the platform fee as a deduction. Taps on a row reach the item listener through
 * WalletClickListener.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.obj.DriverWalletVo;

public class WalletListAdapter extends BaseRecyclerAdapter<DriverWalletVo> {
    private LayoutInflater inflater;
    private String title;
    /**
     * -1 until setSelectedPosition stores a row; binding does not change it.
     */
    private int selectedPosition = -1;

    public WalletListAdapter(Context context, String title) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.title = title;
    }

    /**
     * Checks children in order for the id, but the first child ViewGroup met ends the search with
     * the result found inside it, which may be null.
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
        return new WalletHolder(inflater.inflate(R.layout.item_wallet, parent, false));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DriverWalletVo driverWalletVo = data.get(position);
        WalletHolder walletHolder = (WalletHolder) holder;
        // The order number follows a fixed label prefix; a null value shows as the text null
        // through string concatenation.
        walletHolder.orderNoView.setText("订单号：" + driverWalletVo.getOrderNo());
        walletHolder.dateView.setText(driverWalletVo.getCreateDate());
        //1、佣金  2、手续费  3、提现
        if (driverWalletVo.getFeeType() == 1) {
            walletHolder.typeView.setText("佣金");
            // The amount text is built by concatenation. For example, a brokerage of 12.5 shows as
            // + 12.5 followed by the currency suffix.
            walletHolder.moneyView.setText("+ " + driverWalletVo.getBrokerage() + "元");
            // Color.parseColor reads the #RRGGBB string and is called again on every bind.
            walletHolder.moneyView.setTextColor(Color.parseColor("#FF403B"));
        } else if (driverWalletVo.getFeeType() == 2) {
            walletHolder.typeView.setText("手续费");
            // Types 2 and 3 both show the platform fee with a minus sign and share one color; they
            // differ only in the label.
            walletHolder.moneyView.setText("- " + driverWalletVo.getPlatformFee() + "元");
            walletHolder.moneyView.setTextColor(Color.parseColor("#11B308"));
        } else if (driverWalletVo.getFeeType() == 3) {
            walletHolder.typeView.setText("提现");
            walletHolder.moneyView.setText("- " + driverWalletVo.getPlatformFee() + "元");
            walletHolder.moneyView.setTextColor(Color.parseColor("#11B308"));
        }
        // The listener carries this bind's position and reports it on tap when an item listener is
        // set.
        walletHolder.itemLayout.setOnClickListener(new WalletClickListener(this, position));

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Views are found once per holder, with the order number text taken from R.id.tv_name.
     */
    private class WalletHolder extends com.github.jdsjlzx.recyclerview.h_2.b_2 {

        private LinearLayout itemLayout;
        private TextView moneyView;
        private TextView dateView;
        private TextView typeView;
        private TextView orderNoView;

        public WalletHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.ll_item);
            orderNoView = itemView.findViewById(R.id.tv_name);
            dateView = itemView.findViewById(R.id.tv_date);
            moneyView = itemView.findViewById(R.id.tv_money);
            typeView = itemView.findViewById(R.id.tv_type);

        }
    }
}
