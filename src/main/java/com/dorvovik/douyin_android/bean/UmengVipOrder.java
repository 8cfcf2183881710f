/*
 * Serializable value built in one step from the VIP level before an order, the VIP duration text
 * and the order time; setters allow each one to be changed later.
 */
package com.dorvovik.douyin_android.bean;

import java.io.Serializable;

public class UmengVipOrder implements Serializable {
    private int vipBefore;
    private String vipDuration;
    private long orderTime;

    /**
     * The arguments are stored as given, so a null vipDuration is kept as null.
     */
    public UmengVipOrder(int vipBefore, String vipDuration, long orderTime) {
        this.vipBefore = vipBefore;
        this.vipDuration = vipDuration;
        this.orderTime = orderTime;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public int getVipBefore() {
        return vipBefore;
    }

    public String getVipDuration() {
        return vipDuration;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setVipBefore(int vipBefore) {
        this.vipBefore = vipBefore;
    }

    public void setVipDuration(String vipDuration) {
        this.vipDuration = vipDuration;
    }
}
