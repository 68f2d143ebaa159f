/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), handing the work to the served 2.x kernel (com.scwang.smart.refresh). */
package com.scwang.smartrefresh.layout.api;

/** The 1.x layout type the listeners receive; every member is the 2.x one. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
