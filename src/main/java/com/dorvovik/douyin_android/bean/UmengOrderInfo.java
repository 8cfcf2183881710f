/*
 * Serializable holder that puts in one object the kinds of values split between UmengVipOrder and
 * UmengVipPay: levels before and after, VIP duration, order and buy times, and a coupon id.
 */
package com.dorvovik.douyin_android.bean;

import java.io.Serializable;

public class UmengOrderInfo implements Serializable {
    /**
     * Times are plain longs with no unit or zone set here; buyTime and orderTime read 0 when not
     * set.
     */
    private long buyTime;
    /**
     * Spelled counponid, unlike couponid in UmengVipPay, so code that moves values between the two
     * must map the names by hand.
     */
    private int counponid;
    private int levelAfter;
    private int levelBefore;
    private long orderTime;
    private String vipDuration;

    public long getBuyTime() {
        return buyTime;
    }

    public int getCounponid() {
        return counponid;
    }

    public int getLevelAfter() {
        return levelAfter;
    }

    public int getLevelBefore() {
        return levelBefore;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public String getVipDuration() {
        return vipDuration;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public void setCounponid(int counponid) {
        this.counponid = counponid;
    }

    public void setLevelAfter(int levelAfter) {
        this.levelAfter = levelAfter;
    }

    public void setLevelBefore(int levelBefore) {
        this.levelBefore = levelBefore;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setVipDuration(String vipDuration) {
        this.vipDuration = vipDuration;
    }
}
