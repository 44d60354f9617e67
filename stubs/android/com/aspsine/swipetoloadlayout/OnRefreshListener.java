package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library's refresh listener, which no registry serves.
 */
public interface OnRefreshListener {
    void onRefresh();
}
