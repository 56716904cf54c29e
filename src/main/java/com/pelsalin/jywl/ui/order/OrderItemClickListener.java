/*
 * Routes taps inside an order row of OrderListView by the id of the tapped view. A row tap opens
 * OrderDetailsActivity and the evaluate button opens CommentsActivity, each with a map built from
 * the order at that adapter position. The accept and reject buttons do not act at once: they store
 * the row in owner.position and show a confirm dialog carrying code 1 or 2 and the owner's
 * handler, which OrderMessageCallback uses to pick the order later.
 */
package com.pelsalin.jywl.ui.order;

import android.text.TextUtils;
import android.view.View;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.adapter.OnItemClickListener;
import com.pelsalin.jywl.widget.HintDialog;

import java.util.HashMap;

class OrderItemClickListener implements OnItemClickListener {
  final OrderListView owner;

   OrderItemClickListener(OrderListView orderListView) {
      this.owner = orderListView;
   }

   @Override
   public void onItemClick(View view, int position) {
      switch(view.getId()) {
         case R.id.ll_item:
            HashMap detailParams = new HashMap();
            detailParams.put("serialNo", this.owner.adapter.getData().get(position).getId());
            // The details page gets the list's own Integer flag, while the comment page below is
            // always sent the string "0".
            detailParams.put("flag", this.owner.flag);
            owner.fragment.startPageWithData(OrderDetailsActivity.class, detailParams);
            break;
         case R.id.tv_btnModify:
            // The handler callback reads the row only from owner.position, so it must be stored
            // before the dialog shows.
            owner.position = position;
            HintDialog.showHintWithAction(this.owner.fragment.getActivity()
               , 1
               , this.owner.handler
               , "提示"
               , "确定要接受订单吗？"
               , "取消", "确定");
            break;
         case R.id.tv_btnCancel:
            owner.position = position;
            HintDialog.showHintWithAction(this.owner.fragment.getActivity()
               , 2
               , this.owner.handler
               , "提示"
               , "确定要拒绝订单吗？"
               , "取消", "确定");
            break;
         case R.id.tv_btnEvaluate:
            HashMap commentParams = new HashMap();
            commentParams.put("name", this.owner.adapter.getData().get(position).getAgencyName());
            // A null or empty head photo is sent as "" so the map always holds the "headPhoto"
            // key.
            if (!TextUtils.isEmpty(this.owner.adapter.getData().get(position).getAgencyHeadphoto())) {
               commentParams.put("headPhoto", this.owner.adapter.getData().get(position).getAgencyHeadphoto());
            } else {
               commentParams.put("headPhoto", "");
            }

            commentParams.put("serialNo", this.owner.adapter.getData().get(position).getId());
            commentParams.put("flag", "0");
            owner.fragment.startPageWithData(CommentsActivity.class, commentParams);
      }

   }
}
