/*
 * Shows driver bank cards in a RecyclerView, one item_banklist row per DriverBankVo in the list
 * inherited from BaseRecyclerAdapter. onCreateViewHolder inflates the row and caches its views in
 * BankHolder. onBindViewHolder fills in the bank name and card number and attaches a
 * BankClickListener, which passes taps on to the shared item listener. Callers can also keep a
 * selected position through the getter and setter.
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
import com.pelsalin.jywl.obj.DriverBankVo;

public class BankListAdapter extends BaseRecyclerAdapter<DriverBankVo> {
    private LayoutInflater inflater;
    /**
     * Starts at -1, meaning no row is chosen. It changes only through setSelectedPosition, which
     * redraws no row.
     */
    private int selectedPosition = -1;

    public BankListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Scans parent's children in order and returns the first one with the given id. When it meets
     * a child ViewGroup before a match, it returns whatever the search inside that group gives,
     * null included, so later siblings are not reached.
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
        return new BankHolder(inflater.inflate(R.layout.item_banklist, parent, false));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView supplies a position between 0 and getItemCount()-1, so get stays inside the
        // list.
        DriverBankVo driverBankVo = data.get(position);
        BankHolder bankHolder = (BankHolder) holder;
        bankHolder.bankNameView.setText(driverBankVo.getOpenBank());
        // The card number comes after a fixed label prefix; a null account shows as the text null
        // through string concatenation.
        bankHolder.cardNumberView.setText("卡号:" + driverBankVo.getBankAccount());

        // A new listener is made on each bind so it carries this row's current position, replacing
        // the one left from the holder's previous row.
        bankHolder.itemLayout.setOnClickListener(new BankClickListener(this, position));

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * layout each time.
     */
    private class BankHolder extends com.github.jdsjlzx.recyclerview.h_2.b_2 {

        private LinearLayout itemLayout;
        private TextView bankNameView;
        private TextView cardNumberView;

        public BankHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.ll_item);
            bankNameView = itemView.findViewById(R.id.tv_openBank);
            cardNumberView = itemView.findViewById(R.id.tv_cardNo);
        }
    }
}
