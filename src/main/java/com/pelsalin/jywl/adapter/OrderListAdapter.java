/*
 * Binds travel order records into recycler rows that show order number, dates, agency, route, head
 * count and cost, plus action buttons chosen by the single status given at construction.
 * onBindViewHolder reads the order from the inherited data list and fills the holder's cached
 * views. It then attaches fresh click listeners, each built with this adapter and the row
 * position. The route text and amount format depend on the order type. The visible buttons depend
 * on the status and, for status 3, on whether the order was already rated. The selected position
 * is kept for callers through its getter and setter, and binding does not read it.
 */
package com.pelsalin.jywl.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.finals.ApiUrls;
import com.pelsalin.jywl.obj.TravelOrderListVO;
import com.pelsalin.jywl.utils.glideutil.GlideHelper;

public class OrderListAdapter extends BaseRecyclerAdapter<TravelOrderListVO> {

    private LayoutInflater inflater;
    /**
     * -1 means no row counts as selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;
    private Integer orderStatus;     //订单状态 0~3 决定显示哪些按钮
    /**
     * The status stays fixed for the adapter's life, so lists of different statuses each need
     * their own adapter; the context goes into the inherited field that image loading uses.
     */
    public OrderListAdapter(Context context,Integer orderStatus){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.orderStatus = orderStatus;
    }

    /**
     * Depth-first search of the view tree: each child's own id is checked before its subtree, so
     * the first match in layout order wins; returns null when nothing matches, as for an empty
     * group.
     */
    private View findChildById(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id)
                return child;
            else if (child instanceof ViewGroup) {
                View found = findChildById((ViewGroup) child, id);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, so the parent only supplies layout params and the recycler
        // adds the row itself.
        return new OrderViewHolder(inflater.inflate(R.layout.item_orderlist, parent, false));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {

        // The position indexes straight into the inherited data list, so that list must match the
        // item count the recycler was last told about.
        TravelOrderListVO order = data.get(position);

        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        // A recycled row still shows its last order: the fields set only when present start empty.
        holder.tvAmount.setText("");
        holder.tvPickUp.setText("");
        holder.tvNum.setText("");
        holder.tvOrderNo.setText("订单号："+order.getOrderNo());
        holder.tvDate.setText(order.getCreateDate());
        holder.tvAgencyName.setText("旅行社："+order.getAgencyName());
        // The agency's head photo path is appended to the file host, and none_2dp is passed as the
        // placeholder resource.
        GlideHelper.loadCircle(context, holder.ivIcon
                , ApiUrls.getFileHost(4)+order.getAgencyHeadphoto(), R.mipmap.none_2dp);     //旅行社头像

        // Air and railway orders are transfers: they show the pickup label, and their route ends
        // swap with the direction; every other type runs from departure place to scenic spots.
        if("air".equals(order.getOrderType()) || "railway".equals(order.getOrderType())){
            holder.tvPickUp.setVisibility(View.VISIBLE);
            if("接".equals(order.getPickUpOrnot())){
                holder.tvDeparture.setText("出发地:"+order.getScenicSpots());    //接站 出发地就是 景点
                holder.tvDestination.setText("目的地:"+order.getDeparturePlace());
            }else {
                holder.tvDeparture.setText("出发地:"+order.getDeparturePlace()); //送站 出发地为出发地
                holder.tvDestination.setText("目的地:"+order.getScenicSpots());     //目的地 为 景点
            }
            // The amount text is only set when an amount exists; otherwise it stays empty.
            if(!TextUtils.isEmpty(order.getOrderAmt())){
                holder.tvAmount.setText("费用总计:"+order.getOrderAmt()+"元");
            }
            if(!TextUtils.isEmpty(order.getPickUpOrnot())){
                holder.tvPickUp.setText(order.getPickUpOrnot());
            }

        }else {
            holder.tvPickUp.setVisibility(View.GONE);
            holder.tvDeparture.setText("出发地:"+order.getDeparturePlace());
            holder.tvDestination.setText("目的地:"+order.getScenicSpots());
            if(!TextUtils.isEmpty(order.getOrderAmt())){
                // Day-trip totals show the per-day price times travel days, e.g. 300X2 next to a
                // total of 600; any other type leaves the amount text empty.
                if("inprovince".equals(order.getOrderType())){
                    holder.tvAmount.setText("费用总计:"+order.getOrderAmt()+"元("+order.getOfferPriceInprovince()+"X"+order.getTravelDays()+")");
                }else if("outprovince".equals(order.getOrderType())){
                    holder.tvAmount.setText("费用总计:"+order.getOrderAmt()+"元("+order.getOfferPriceOutprovince()+"X"+order.getTravelDays()+")");
                }
            }

        }

        holder.tvBeginDate.setText("出发时间:"+order.getBeginDate());


        // When both counts exist the row shows their sum; with only one, that count alone; with
        // neither, it stays empty.
        if(order.getTravelAdultQty() != null && order.getTravelChildrenQty() != null){
            holder.tvNum.setText((order.getTravelAdultQty() + order.getTravelChildrenQty())+"");
        }else {
            if(order.getTravelAdultQty() != null) {holder.tvNum.setText(order.getTravelAdultQty()+"");}
            if(order.getTravelChildrenQty() != null) {holder.tvNum.setText(order.getTravelChildrenQty()+"");}
        }


        // Status 0 offers refuse and accept, 1 only comment, 2 no buttons, and 3 only evaluate
        // when the order is unrated; every branch sets all four buttons so recycled rows don't
        // keep old visibility.
        if(orderStatus==0){
            holder.btnRefuse.setVisibility(View.VISIBLE);
            holder.btnAccept.setVisibility(View.VISIBLE);
            holder.btnComment.setVisibility(View.GONE);
            holder.btnEvaluate.setVisibility(View.GONE);
        }else if(orderStatus==1){
            holder.btnRefuse.setVisibility(View.GONE);
            holder.btnAccept.setVisibility(View.GONE);
            holder.btnComment.setVisibility(View.VISIBLE);
            holder.btnEvaluate.setVisibility(View.GONE);
        }else if(orderStatus==2){
            holder.btnRefuse.setVisibility(View.GONE);
            holder.btnAccept.setVisibility(View.GONE);
            holder.btnComment.setVisibility(View.GONE);
            holder.btnEvaluate.setVisibility(View.GONE);
        }else if(orderStatus==3){
            holder.btnRefuse.setVisibility(View.GONE);
            holder.btnAccept.setVisibility(View.GONE);
            holder.btnComment.setVisibility(View.GONE);
           // A beEstimate of 0 or a missing one counts as not yet rated and shows evaluate; any
           // other value, e.g. 1, hides it.
           if(order.getBeEstimate() != null){
               if(order.getBeEstimate() == 0){
                   holder.btnEvaluate.setVisibility(View.VISIBLE);
               }else {
                   holder.btnEvaluate.setVisibility(View.GONE);
               }
           }else {
               holder.btnEvaluate.setVisibility(View.VISIBLE);
           }

        }


        // Listeners are rebuilt on every bind, so a recycled row reports the position it now shows
        // rather than the one it was first bound at.
        holder.itemLayout.setOnClickListener(new OrderDetailsClickListener(this,position));
        holder.btnRefuse.setOnClickListener(new RefuseOrderClickListener(this,position));
        holder.btnAccept.setOnClickListener(new AcceptOrderClickListener(this,position));
        holder.btnComment.setOnClickListener(new CommentOrderClickListener(this,position));
        holder.btnEvaluate.setOnClickListener(new EvaluateOrderClickListener(this,position));

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Looks up every row view once, when the holder is built, so binding does no searching.
     */
    private class OrderViewHolder extends com.github.jdsjlzx.recyclerview.h_2.b_2 {
        private LinearLayout itemLayout;
        private ImageView ivIcon;
        private TextView tvDate, tvPickUp,tvOrderNo,tvNum,tvAgencyName,tvDestination,tvDeparture,tvAmount,tvBeginDate;       //订单号 日期 总金额 等
        private TextView btnRefuse,btnAccept,btnComment,btnEvaluate;        //拒绝 接单 评论 评价

        public OrderViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.ll_item);
            // The refuse and accept buttons are backed by the tv_btnCancel and tv_btnModify ids,
            // so the layout ids don't match the field roles.
            btnRefuse = itemView.findViewById(R.id.tv_btnCancel);
            btnAccept = itemView.findViewById(R.id.tv_btnModify);
            btnComment = itemView.findViewById(R.id.tv_btnComment);
            btnEvaluate = itemView.findViewById(R.id.tv_btnEvaluate);

            tvOrderNo = itemView.findViewById(R.id.tv_orderno);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvAgencyName = itemView.findViewById(R.id.tv_agencyName);
            tvDeparture = itemView.findViewById(R.id.tv_departure);
            tvDestination = itemView.findViewById(R.id.tv_destination);
            tvBeginDate = itemView.findViewById(R.id.tv_begindate);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvPickUp = itemView.findViewById(R.id.tv_pickup);
            tvNum = itemView.findViewById(R.id.tv_num);
            ivIcon = itemView.findViewById(R.id.iv_icon);

        }
    }


}
