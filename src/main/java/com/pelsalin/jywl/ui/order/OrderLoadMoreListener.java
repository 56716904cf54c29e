/*
 * Asks for the next page at the list end. pageIndex goes up first so setData appends the reply; an
 * empty reply steps it back.
 */
package com.pelsalin.jywl.ui.order;

import com.pelsalin.jywl.api.DriverApi;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class OrderLoadMoreListener implements OnLoadMoreListener {
  final OrderListView owner;

  OrderLoadMoreListener(OrderListView orderListView) {
    this.owner = orderListView;
  }

  @Override
  public void onLoadMore() {
    this.owner.pageIndex += 1;
    DriverApi.listOrders(owner.fragment
       , this.owner.getUserData().getId()
       , this.owner.flag
       , this.owner.pageIndex
       , this.owner.keyword);
  }
}
