// Replacement for BaseRecyclerViewAdapterHelper 1.x (com.chad.library.adapter.base.entity): a row with a view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
