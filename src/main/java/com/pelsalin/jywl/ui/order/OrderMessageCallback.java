/*
 * Carries out the confirmed dialog choice for the order at owner.position. Code 1 calls
 * receiveOrder with "1" and code 2 calls cancelOrder with "-1". Returning false lets the Handler
 * also run its own handleMessage.
 */
package com.pelsalin.jywl.ui.order;

import android.os.Handler;
import android.os.Message;

import com.pelsalin.jywl.api.DriverApi;

class OrderMessageCallback implements Handler.Callback {
  final OrderListView owner;

   OrderMessageCallback(OrderListView orderListView) {
      this.owner = orderListView;
   }

   @Override
   public boolean handleMessage(Message msg) {
      switch(msg.what) {
         case 1:
            DriverApi.receiveOrder(this.owner.fragment
               , this.owner.getUserData().getId()
               , this.owner.adapter.getData().get(this.owner.position).getId()
               , "1");
            break;
         case 2:
            DriverApi.cancelOrder(this.owner.fragment
               , this.owner.getUserData().getId()
               , this.owner.adapter.getData().get(this.owner.position).getId()
               , "-1");
      }

      return false;
   }
}
