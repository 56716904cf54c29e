/*
 * Stand-in for LRecyclerView (com.github.jdsjlzx, no registry serves it): a RecyclerView that calls
 * its OnRefreshListener when pulled down from the top and its OnLoadMoreListener when scrolled to
 * its last row; o(count) ends the refresh or load. It draws no refresh header or loading footer.
 * Only the members the app calls, under the names it calls them by.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    // 下拉超过这段距离 (dp) 松手即刷新
    private static final int PULL_DISTANCE_DP = 60;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean busy;
    private float pullStartY = -1;

    public LRecyclerView(Context context) {
        super(context);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /** 刷新圈的样式；本替身不画刷新圈。 */
    public void setRefreshProgressStyle(int style) {
    }

    /** 刷新或加载完成，count 为这次得到的行数；之后可再次下拉或加载。 */
    public void o(int count) {
        busy = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 从列表已在顶部时算起
                if (pullStartY < 0 && !canScrollVertically(-1)) {
                    pullStartY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                float pulled = pullStartY < 0 ? 0 : event.getY() - pullStartY;
                pullStartY = -1;
                if (pulled > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density
                        && pullRefreshEnabled && refreshListener != null && !busy) {
                    busy = true;
                    refreshListener.onRefresh();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                pullStartY = -1;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Load-more fires only under a LinearLayoutManager or its subclass GridLayoutManager. With
        // a StaggeredGridLayoutManager it never fires, unlike the library, which also handles
        // staggered grids.
        if (dy <= 0 || !loadMoreEnabled || loadMoreListener == null || busy
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
            busy = true;
            loadMoreListener.onLoadMore();
        }
    }
}
