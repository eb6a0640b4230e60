package com.galrotro.yikao.ui.weight;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid that leaves scrolling to the page around it.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
