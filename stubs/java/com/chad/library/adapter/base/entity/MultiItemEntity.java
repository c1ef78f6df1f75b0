// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base, 2.x API) in this
// app's build, not the real library: an item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
