/*
 * Loads the next page of a WalletListView: onLoadMore increments the view's shared page counter
 * and requests that page with the view's current record type and type code.
 */
package com.pelsalin.jywl.ui.mine;

import com.pelsalin.jywl.api.DriverApi;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

class WalletLoadMoreListener implements OnLoadMoreListener {
    final WalletListView listView;
    WalletLoadMoreListener(WalletListView listView) {
        this.listView = listView;
    }

    @Override
    public void onLoadMore() {
        listView.page = listView.page + 1;
        DriverApi.listDrivers(
                listView.activity,
                listView.getUserData().getId(),
                listView.recordType,
                listView.page.toString(),
                listView.typeCode
        );
    }
}
