/*
 * Pull-to-refresh sets pageIndex to 0 and asks again with the same flag and keyword, so setData
 * clears the list before adding the reply.
 */
package com.pelsalin.jywl.ui.order;

import com.pelsalin.jywl.api.DriverApi;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

class OrderRefreshListener implements OnRefreshListener {
  final OrderListView owner;

   OrderRefreshListener(OrderListView orderListView) {
      this.owner = orderListView;
   }

   @Override
   public void onRefresh() {
      this.owner.pageIndex = 0;
      DriverApi.listOrders(owner.fragment
         , owner.getUserData().getId()
         , owner.flag
         , owner.pageIndex
         , owner.keyword);
   }
}
