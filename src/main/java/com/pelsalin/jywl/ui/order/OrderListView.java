/*
 * Shows one tab of orders as a paged pull-to-refresh list and holds the state its listener classes
 * share. The fragment constructor inflates the layout, wires the adapter with the item-click,
 * refresh and load-more listeners, and requests page 0 through DriverApi.listOrders. setData
 * applies a page of JSON to the adapter. Each listener reads pageIndex, flag and keyword to build
 * its request. position ties a tapped row to the later accept or reject that OrderMessageCallback
 * sends through handler.
 */
package com.pelsalin.jywl.ui.order;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.adapter.OrderListAdapter;
import com.pelsalin.jywl.api.DriverApi;
import com.pelsalin.jywl.obj.TravelOrderListVO;
import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.ui.home.OrderTabFragment;
import com.pelsalin.jywl.utils.CacheUtils;
import com.pelsalin.jywl.utils.DividerDecoration;
import com.pelsalin.jywl.utils.ScreenUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class OrderListView extends LinearLayout {

	private View contentView;
	private LRecyclerView recyclerView;
	OrderListAdapter adapter;
	OrderTabFragment fragment;
	private ArrayList<TravelOrderListVO> orders;
	/**
	 * Tab filter given to the adapter and to every listOrders request made from this view.
	 */
	Integer flag;
	/**
	 * Last page requested; 0 makes the next setData replace the list, any higher value makes it
	 * append.
	 */
	Integer pageIndex;
	private LRecyclerViewAdapter wrapAdapter;
	String keyword;
	// 当前要接受或拒绝的订单位置
	Integer position;
	{
		pageIndex = 0;
		position = 0;
	}

	/**
	 * Receives the codes 1 and 2 from the confirm dialogs and passes them to OrderMessageCallback.
	 */
	Handler handler = new Handler(new OrderMessageCallback(this));

	/**
	 * Leaves fragment, flag and adapter unset and skips initViews; only the fragment constructor
	 * builds the list.
	 */
	public OrderListView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	final UserVo getUserData() {
		// Every listOrders, receiveOrder and cancelOrder call in this view uses the id of the
		// UserVo cached under this key.
		return (UserVo) CacheUtils.readObject(fragment.getActivity(), "pelsalin_user");
	}

	public OrderListView(OrderTabFragment fragment, Integer flag, String keyword) {
		super(fragment.getActivity());
		this.keyword = keyword;
		this.fragment = fragment;
		this.flag = flag;
		initViews();
	}
	/**
	 * Applies one page of JSON. Page 0 replaces the list and later pages append. An empty or null
	 * page steps pageIndex back so the next load-more asks for the same page again, except on the
	 * first page, 0.
	 */
	public void setData(String data) {
		Type type = new OrderListTypeToken().getType();
		// Gson returns null for a null or empty string, which the null branch below handles.
		ArrayList<TravelOrderListVO> list = new Gson().fromJson(data, type);
		if (pageIndex == 0) {
			// Clearing comes before the null check, so a failed first page still leaves the list
			// empty.
			adapter.clearData();
		}
		if (list != null) {
			if (list.size() > 0) {
				adapter.addData(list);
			} else {
				if (pageIndex != 0) {
					pageIndex--;
				}
			}
		} else {
			if (pageIndex != 0) {
				pageIndex--;
			}
		}
		recyclerView.o(list != null ? list.size() : 0);
		wrapAdapter.notifyDataSetChanged();
	}
	private void initViews() {
		contentView = View.inflate(fragment.getActivity(), R.layout.orderlistview, null);
		orders = new ArrayList<>();
		recyclerView = contentView.findViewById(R.id.lrecyclerview);
		ViewGroup.LayoutParams params = recyclerView.getLayoutParams();// 重设RecyclerView的宽度
		params.width = ScreenUtils.getScreenSize(fragment.getActivity())[0];
		recyclerView.setLayoutParams(params);
		final LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setRefreshProgressStyle(22);
		adapter = new OrderListAdapter(fragment.getActivity(), flag);
		adapter.setData(orders);
		DividerDecoration divider = new DividerDecoration.DividerBuilder(fragment.getActivity()).setHeight(R.dimen.dp_1).setColorResource(R.color.tF0F0F0).build();
		recyclerView.addItemDecoration(divider);
		wrapAdapter = new LRecyclerViewAdapter(adapter);
		recyclerView.setAdapter(wrapAdapter);
		wrapAdapter.k();
		adapter.setItemClickListener(new OrderItemClickListener(this));
		// 下拉刷新
		recyclerView.setOnRefreshListener(new OrderRefreshListener(this));
		// 上拉加载更多
		recyclerView.setOnLoadMoreListener(new OrderLoadMoreListener(this));
		addView(contentView);
		// The initializer already set 0; resetting here keeps this first request at page 0.
		pageIndex = 0;
		DriverApi.listOrders(fragment, getUserData().getId(), flag, pageIndex, keyword);
	}

	/**
	 * Starting again at page 0 makes the reply replace the list. The stored keyword is reused by
	 * later refresh and load-more requests.
	 */
	public void search(String keyword) {
		this.keyword = keyword;
		pageIndex = 0;
		DriverApi.listOrders(fragment, getUserData().getId(), flag, pageIndex, keyword);
	}
}
