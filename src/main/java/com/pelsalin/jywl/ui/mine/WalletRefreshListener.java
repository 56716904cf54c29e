/*
 * Reloads a WalletListView from the start: onRefresh resets page to 0 before requesting, which
 * makes the view's setData clear old rows instead of appending.
 */
package com.pelsalin.jywl.ui.mine;

import com.pelsalin.jywl.api.DriverApi;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

class WalletRefreshListener implements OnRefreshListener
    {
        final WalletListView listView;
        WalletRefreshListener(WalletListView listView) {
            this.listView = listView;
        }

        @Override
        public void onRefresh() {
            listView.page = 0;
            DriverApi.listDrivers(
                    listView.activity,
                    listView.getUserData().getId(),
                    listView.recordType,
                    listView.page.toString(),
                    listView.typeCode
            );
        }
    }
