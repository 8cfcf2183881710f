/*
 * Describes a package order for WeChat payment: name, duration, VIP type, three price strings,
 * trade type and coupon id. getMap flattens it into a string map keyed by the capitalized field
 * names. VipType is the one int written as decimal text, and the rest of the mapped fields are
 * strings copied as stored. Couponid is a boxed Integer and is not among the map's seven entries.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqWechatPayBean implements Serializable{
    private String OrderName;   //套餐名称
    private String Duration;    //套餐时长
    private int VipType;        //套餐类型
    /**
     * The three price fields are separate strings, and the bean derives none of them from the
     * others.
     */
    private String MarketPrice; //市场原价
    private String RatePrice;   //参与优惠价折
    private String PayAmount;   //实际支付价格
    private String TradeType;   //产品标示
    /**
     * A boxed Integer, so it can be null, unlike VipType. getMap leaves it out, so it is read only
     * through getCouponid.
     */
    private Integer Couponid;    //优惠id

    public Integer getCouponid() {
        return Couponid;
    }

    public String getDuration() {
        return Duration;
    }

    /**
     * Creates a new seven-entry map on each call. VipType 3 gives "3" and an unset VipType gives
     * "0". Price strings go out exactly as set, with no arithmetic or formatting done here.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("OrderName",OrderName);
        map.put("Duration",Duration);
        map.put("VipType",String.valueOf(VipType));
        map.put("MarketPrice",MarketPrice);
        map.put("RatePrice",RatePrice);
        map.put("PayAmount",PayAmount);
        map.put("TradeType",TradeType);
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

    public String getTradeType() {
        return TradeType;
    }

    public int getVipType() {
        return VipType;
    }

    /**
     * Accepts null, which VipType's int setter cannot.
     */
    public void setCouponid(Integer couponid) {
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

    public void setTradeType(String tradeType) {
        TradeType = tradeType;
    }

    public void setVipType(int vipType) {
        VipType = vipType;
    }
}
