/* Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout), handing the pull gestures to the served SmartRefreshLayout 2.x kernel. */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
