/*
 * Serializable description of one VIP offer: balance, per-day, market, pay and rate prices as
 * doubles, description, discount and give text, a duration, an end time and a status. All values
 * are set and read one by one, with no calculation between them.
 */
package com.dorvovik.douyin_android.bean;

import java.io.Serializable;

public class VipSchemeBean implements Serializable {
    /**
     * Money values are doubles, so a sum such as 0.1 plus 0.2 gives 0.30000000000000004; exact
     * totals need rounding or BigDecimal at the caller.
     */
    private double balance;
    private double dayPrice;
    private String description;
    /**
     * disCount and give are strings, so a discount or a give value arrives as text and must be
     * parsed before any arithmetic.
     */
    private String disCount;
    /**
     * duration is an int while endTime is a string; the class does not derive one from the other.
     */
    private int duration;
    private String endTime;
    private String give;
    private double marketPrice;
    private double payAmount;
    private double ratePrice;
    private int status;
    /**
     * sumRatePrice is stored on its own and is not computed from ratePrice, so setting ratePrice
     * leaves it unchanged.
     */
    private double sumRatePrice;

    public double getBalance() {
        return balance;
    }

    public double getDayPrice() {
        return dayPrice;
    }

    public String getDescription() {
        return description;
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

    public void setDayPrice(double dayPrice) {
        this.dayPrice = dayPrice;
    }

    public void setDescription(String description) {
        this.description = description;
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
