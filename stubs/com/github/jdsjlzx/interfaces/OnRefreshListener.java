/*
 * Stand-in for LRecyclerView's pull-to-refresh listener (com.github.jdsjlzx, no registry serves it).
 */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
