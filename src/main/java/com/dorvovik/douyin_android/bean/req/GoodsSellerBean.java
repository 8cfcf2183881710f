/*
 * Immutable filter choice pairing a display name with an integer id. It is Serializable so it can
 * travel in an Intent or Bundle.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;

/**
 * One goods source in the Douyin sales filter: its name and its ProFrom id (-1 all).
 */
public class GoodsSellerBean implements Serializable {

    private String categoryName;
    private int id;

    public GoodsSellerBean(String categoryName, int id) {
        this.categoryName = categoryName;
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getId() {
        return id;
    }
}
