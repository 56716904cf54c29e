/*
 * Displays one pageable list of wallet records inside a LinearLayout, with the records fetched
 * through DriverApi.listDrivers. The constructor builds the list and immediately requests page 0,
 * and results come back as JSON through setData. page is shared with WalletRefreshListener, which
 * resets it to 0, and with WalletLoadMoreListener, which adds 1 before each request. setData steps
 * page back when a later page comes back empty.
 */
package com.pelsalin.jywl.ui.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.adapter.WalletListAdapter;
import com.pelsalin.jywl.api.DriverApi;
import com.pelsalin.jywl.obj.DriverWalletVo;
import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.utils.CacheUtils;
import com.pelsalin.jywl.utils.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class WalletListView extends LinearLayout {

    private View rootView;
    private LRecyclerView recyclerView;
    private WalletListAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private ArrayList<DriverWalletVo> walletRecords;
    String recordType = "";
    Integer page = 0;
    Integer typeCode = 0;
    MyWalletActivity activity;

    public WalletListView(MyWalletActivity activity, String recordType) {
        super(activity);
        this.activity = activity;
        this.recordType = recordType;
        setupList();
    }

    /**
     * A null result from the cache makes every getId() call on it throw.
     */
    final UserVo getUserData() {
        return (UserVo) CacheUtils.getObject(activity, "pelsalin_user");
    }

    /**
     * Page 0 means a fresh load, so old rows are cleared before new ones are added, while later
     * pages append. An empty or null result on a later page steps page back by one, so the next
     * load-more asks for the same page again: if page 2 returns [], page becomes 1 and the next
     * onLoadMore requests 2 again.
     */
    public void setData(String msg) {
        Type listType = new WalletListTypeToken().getType();
        ArrayList<DriverWalletVo> list = new Gson().fromJson(msg, listType);
        if (page == 0) {
            adapter.clearData();
        }
        if (list != null) {
            if (list.size() > 0) {
                adapter.addData(list);
            } else {
                // Page 0 is the first page and is not stepped back.
                if (page != 0) {
                    page = page - 1;
                }
            }
        } else {
            if (page != 0) {
                page = page - 1;
            }
        }
        // Passes the number of records received, or 0 when parsing gave null.
        recyclerView.o(list == null ? 0 : list.size());
        lRecyclerAdapter.notifyDataSetChanged();
    }

    private void setupList() {
        rootView = View.inflate(activity, R.layout.walletlistview, null);
        // Maps recordType to the numeric type sent with each request: "" to 0, "input" to 1,
        // "output" to 2; any other text keeps the initial 0.
        if ("".equals(recordType)) {
            typeCode = 0;
        } else if ("input".equals(recordType)) {
            typeCode = 1;
        } else if ("output".equals(recordType)) {
            typeCode = 2;
        }
        walletRecords = new ArrayList<>();
        recyclerView = rootView.findViewById(R.id.rv_wallet_orderList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshProgressStyle(22);
        adapter = new WalletListAdapter(activity, recordType);
        adapter.setData(walletRecords);
        DividerDecoration decoration = new DividerDecoration.DividerBuilder(activity)
                .setHeight(R.dimen.dp_1)
                .setColorResource(R.color.tF0F0F0)
                .build();
        recyclerView.addItemDecoration(decoration);
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        lRecyclerAdapter.k();
        recyclerView.setOnRefreshListener(new WalletRefreshListener(this));
        recyclerView.setOnLoadMoreListener(new WalletLoadMoreListener(this));

        addView(rootView);
        page = 0;
        // The first request runs during construction, so a cached user must already exist at this
        // point.
        DriverApi.listDrivers(activity, getUserData().getId(), recordType, page.toString(), typeCode);
    }

    /**
     * Constructor for XML inflation; it skips setupList, so adapter and recyclerView stay null and
     * setData would throw on such an instance.
     */
    public WalletListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}
