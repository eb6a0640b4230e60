// Replacement for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api): the layout handed to listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();
}
