// Replacement for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves:
// pull to refresh, handing on to the support library's SwipeRefreshLayout. Load-more is not offered.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshLayout setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        return this;
    }

    /**
     * Ignores the flag, while SmartRefreshLayout turns pull-up loading on or off with it.
     */
    public RefreshLayout setEnableLoadmore(boolean enable) {
        return this;
    }

    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /**
     * Does nothing here, whereas SmartRefreshLayout ends its load-more state.
     */
    public RefreshLayout finishLoadmore() {
        return this;
    }
}
