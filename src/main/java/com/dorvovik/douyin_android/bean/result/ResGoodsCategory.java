/*
 * Both fields have only getters and no constructor sets them, so they stay null unless filled from
 * outside this class.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

/**
 * One goods category from API_CATEGORIES_NEW: its id (kept as text, sent back as CategoryId) and
 * its name.
 */
public class ResGoodsCategory implements Serializable {

    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
