/*
 * Collects order and payment details as strings and ints through setters, and getMap flattens them
 * into a string map for a request. The class has no constructor that sets values, so each field
 * starts as null or 0 until its setter runs before getMap.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqAliPayBean implements Serializable {

    /**
     * Read and written only through its getter and setter; getMap does not put it in the map.
     */
    private int Couponid;
    private String Duration;
    private String MarketPrice ;
    private String OrderName ;
    private String PayAmount ;
    private String RatePrice ;
    private String ReturnUrl;
    private String TradeType ;
    private int VipType;

    public int getCouponid() {
        return Couponid;
    }

    public String getDuration() {
        return Duration;
    }

    /**
     * Builds a new HashMap with eight keys on each call. VipType goes through String.valueOf, so
     * an unset VipType becomes "0", while string fields left unset are stored as null values.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("OrderName", this.OrderName);
        map.put("Duration", this.Duration);
        // For example, setVipType(3) yields the entry VipType="3".
        map.put("VipType", String.valueOf(this.VipType));
        map.put("MarketPrice", this.MarketPrice);
        map.put("RatePrice", this.RatePrice);
        map.put("PayAmount", this.PayAmount);
        map.put("ReturnUrl", this.ReturnUrl);
        map.put("TradeType", this.TradeType);
        return map;
    }

    public String getMarketPrice() {
        return MarketPrice;
    }

    public String getOrderName() {
        return OrderName;
    }

    public String getPayAmount() {
        return PayAmount;
    }

    public String getRatePrice() {
        return RatePrice;
    }

    public String getReturnUrl() {
        return ReturnUrl;
    }

    public String getTradeType() {
        return TradeType;
    }

    public int getVipType() {
        return VipType;
    }

    public void setCouponid(int couponid) {
        Couponid = couponid;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public void setMarketPrice(String marketPrice) {
        MarketPrice = marketPrice;
    }

    public void setOrderName(String orderName) {
        OrderName = orderName;
    }

    public void setPayAmount(String payAmount) {
        PayAmount = payAmount;
    }

    public void setRatePrice(String ratePrice) {
        RatePrice = ratePrice;
    }

    public void setReturnUrl(String returnUrl) {
        ReturnUrl = returnUrl;
    }

    public void setTradeType(String tradeType) {
        TradeType = tradeType;
    }

    public void setVipType(int vipType) {
        VipType = vipType;
    }
}
