/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), handing the work to the served 2.x kernel (com.scwang.smart.refresh). */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener,
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
}
