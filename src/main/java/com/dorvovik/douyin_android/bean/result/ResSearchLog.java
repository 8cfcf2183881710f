/*
 * No setters and no constructor arguments, so id stays 0 and log null unless filled from outside
 * this class.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

/**
 * One search-history entry from API_GET_SEARCH_LOG: its id (joined into the ids of
 * API_DELETE_SEARCH_LOG) and the searched text.
 */
public class ResSearchLog implements Serializable {

    private int id;
    private String log;

    public int getId() {
        return id;
    }

    public String getLog() {
        return log;
    }
}
