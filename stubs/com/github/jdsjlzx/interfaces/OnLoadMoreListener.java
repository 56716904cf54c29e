/*
 * Stand-in for LRecyclerView's load-more listener (com.github.jdsjlzx, no registry serves it).
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
