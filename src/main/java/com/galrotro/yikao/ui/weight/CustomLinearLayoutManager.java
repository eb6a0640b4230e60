package com.galrotro.yikao.ui.weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list that leaves scrolling to the page around it.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
