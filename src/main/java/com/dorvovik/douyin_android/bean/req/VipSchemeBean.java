/*
 * Carries one VIP plan's pricing data as a mutable Serializable value; getters and setters pass
 * each field straight through and no price is computed from another.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;

public class VipSchemeBean implements Serializable {

    /**
     * Money fields are doubles, so a price like 9.9 is held as the nearest binary value and sums
     * may show tiny rounding error.
     */
    private double balance;
    /**
     * disCount and give are Strings rather than numbers, so they are kept as text and any
     * arithmetic needs parsing by the caller.
     */
    private String disCount;
    /**
     * duration and status are ints with no range check; unset they read 0.
     */
    private int duration;
    private String endTime;
    private String give;
    private double marketPrice;
    private double payAmount;
    private double ratePrice;
    private int status;
    /**
     * sumRatePrice is stored as given, not summed from ratePrice here.
     */
    private double sumRatePrice;

    public double getBalance() {
        return balance;
    }

    public String getDisCount() {
        return disCount;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGive() {
        return give;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getRatePrice() {
        return ratePrice;
    }

    public int getStatus() {
        return status;
    }

    public double getSumRatePrice() {
        return sumRatePrice;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setDisCount(String disCount) {
        this.disCount = disCount;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setGive(String give) {
        this.give = give;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public void setRatePrice(double ratePrice) {
        this.ratePrice = ratePrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSumRatePrice(double sumRatePrice) {
        this.sumRatePrice = sumRatePrice;
    }
}
