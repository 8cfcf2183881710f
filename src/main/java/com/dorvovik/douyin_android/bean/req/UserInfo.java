/*
 * Carries the user's profile and membership data as a mutable Serializable value; each field has a
 * getter and setter that pass it straight through.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable{

    private int bindType;
    private String headImgUrl;
    /**
     * invitationCount and invitationCountMax are independent ints; nothing here stops the count
     * exceeding the max, e.g. 5 with a max of 3 is stored as given.
     */
    private int invitationCount;
    private int invitationCountMax;
    /**
     * The boolean fields keep their is prefix while the accessors isBindWeChat/setBindWeChat and
     * isPwd/setPwd drop it, so under JavaBeans naming the properties are bindWeChat and pwd while
     * the field names are isBindWeChat and isPwd; a mapper that reads fields and one that reads
     * accessors see different names.
     */
    private boolean isBindWeChat;
    private String nickName;
    private String phone;
    private boolean isPwd;
    private String serviceWechat;
    private String vipEndTime;
    private String vipEndTime1;
    /**
     * vipLevel, vipLevel1 and vipall are separate ints; none is computed from another, so each
     * must be set on its own.
     */
    private int vipLevel;
    private int vipLevel1;
    private int vipall;

    public int getBindType() {
        return bindType;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getInvitationCount() {
        return invitationCount;
    }

    public int getInvitationCountMax() {
        return invitationCountMax;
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

    public int getVipLevel1() {
        return vipLevel1;
    }

    public int getVipall() {
        return vipall;
    }

    public boolean isBindWeChat() {
        return isBindWeChat;
    }

    public boolean isPwd() {
        return isPwd;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    /**
     * Assigns without this. because the parameter name differs from the field name.
     */
    public void setBindWeChat(boolean bindWeChat) {
        isBindWeChat = bindWeChat;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setInvitationCount(int invitationCount) {
        this.invitationCount = invitationCount;
    }

    public void setInvitationCountMax(int invitationCountMax) {
        this.invitationCountMax = invitationCountMax;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPwd(boolean pwd) {
        isPwd = pwd;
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

    public void setVipLevel1(int vipLevel1) {
        this.vipLevel1 = vipLevel1;
    }

    public void setVipall(int vipall) {
        this.vipall = vipall;
    }
}
