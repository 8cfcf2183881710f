/*
 * Holds two ints given to the constructor, and getMap returns them as decimal strings in a new map
 * keyed "M" and "Platform".
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqBannerBean implements Serializable {

    private int M;
    private int Platform;

    public ReqBannerBean(int m, int platform) {
        M = m;
        Platform = platform;
    }

    public int getM() {
        return M;
    }

    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf writes the int as decimal text, so an M of 2 becomes "2" and a negative
        // value keeps its minus sign.
        map.put("M", String.valueOf(M));
        map.put("Platform", String.valueOf(Platform));
        return map;
    }

    public int getPlatform() {
        return Platform;
    }

    public void setM(int m) {
        M = m;
    }

    public void setPlatform(int platform) {
        Platform = platform;
    }
}
