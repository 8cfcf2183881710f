/*
 * Carries the signed-in account's details as a mutable Serializable value whose getters and
 * setters pass each field straight through.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;

/**
 * 用户资讯
 */
public class LoginInfo implements Serializable{

    private String accountId;
    private String headImgUrl;
    /**
     * loginType and vipLevel are ints with no range check; unset they read 0.
     */
    private int loginType;
    private String nickName;
    /**
     * phone is a String, so leading zeros and a plus sign are kept, which an int or long would
     * lose.
     */
    private String phone;
    private String serviceWechat;
    /**
     * vipEndTime and vipEndTime1 are separate Strings kept as given; neither is parsed or derived
     * from the other.
     */
    private String vipEndTime;
    private String vipEndTime1;
    private int vipLevel;

    public String getAccountId() {
        return accountId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getServiceWechat() {
        return serviceWechat;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public String getVipEndTime1() {
        return vipEndTime1;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    /**
     * Setters store the argument without validation, so null or empty account ids are kept.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServiceWechat(String serviceWechat) {
        this.serviceWechat = serviceWechat;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public void setVipEndTime1(String vipEndTime1) {
        this.vipEndTime1 = vipEndTime1;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
