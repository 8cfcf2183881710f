/*
 * Serializable value built from the VIP level after payment, the VIP duration text, the buy time
 * and a coupon id, with setters for later changes.
 */
package com.dorvovik.douyin_android.bean;

import java.io.Serializable;

public class UmengVipPay implements Serializable {
    private int vipAfter;
    private String vipDuration;
    private long buyTime;
    /**
     * couponid is an int, so a caller must always pass a number; the class reserves no value
     * meaning no coupon.
     */
    private int couponid;

    /**
     * The arguments come in the order vipAfter, vipDuration, buyTime, couponid. Swapping the two
     * int arguments still compiles, so callers must keep this order.
     */
    public UmengVipPay(int vipAfter, String vipDuration, long buyTime, int couponid) {
        this.vipAfter = vipAfter;
        this.vipDuration = vipDuration;
        this.buyTime = buyTime;
        this.couponid = couponid;
    }

    public long getBuyTime() {
        return buyTime;
    }

    public int getCouponid() {
        return couponid;
    }

    public int getVipAfter() {
        return vipAfter;
    }

    public String getVipDuration() {
        return vipDuration;
    }

    public void setBuyTime(long buyTime) {
        this.buyTime = buyTime;
    }

    public void setCouponid(int couponid) {
        this.couponid = couponid;
    }

    public void setVipAfter(int vipAfter) {
        this.vipAfter = vipAfter;
    }

    public void setVipDuration(String vipDuration) {
        this.vipDuration = vipDuration;
    }
}
