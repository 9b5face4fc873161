/*
 * Wraps an OrderListModel with a fixed row type, so a multi-type list adapter can choose the
 * layout.
 */
package com.belbevan.www.meishu.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * An order row: type 1 is the long-term layout, 2 the other.
 */
public class OrderModel implements MultiItemEntity {

    /**
     * Set only by the constructor, and getItemType returns this same value.
     */
    private int type;
    private OrderListModel item;

    public OrderModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public OrderListModel getItem() {
        return item;
    }

    public void setItem(OrderListModel item) {
        this.item = item;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
