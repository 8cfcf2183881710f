/*
 * Serializable holder of a user's profile and VIP state: nickname, avatar, phone, service WeChat
 * id, binding and password flags, invitation counts, and several VIP levels, end times and
 * durations. It only stores and returns values and checks no relation between them.
 */
package com.dorvovik.douyin_android.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * autoVipType and duration are strings, not numbers, so any numeric use needs parsing by the
     * caller.
     */
    private String autoVipType;
    private int bindType;
    private String duration;
    private String headImgUrl;
    /**
     * invitationCount and invitationCountMax are separate ints. Nothing here keeps the count at or
     * below the maximum, and both read 0 until set.
     */
    private int invitationCount;
    private int invitationCountMax;
    /**
     * These boolean fields carry an is prefix, while their accessors are isBindWeChat,
     * setBindWeChat, isPwd and setPwd. Code that maps properties by accessor name therefore sees
     * bindWeChat and pwd.
     */
    private boolean isBindWeChat;
    private boolean isPwd;
    private String nickName;
    private String phone;
    private String serviceWechat;
    /**
     * vipEndTime and vipEndTime1 are independent strings, like vipLevel and vipLevel1 below; the
     * class does not keep either pair in step.
     */
    private String vipEndTime;
    private String vipEndTime1;
    private int vipLevel;
    private int vipLevel1;
    /**
     * vipall is a separate int from both VIP levels and is 0 until set.
     */
    private int vipall;

    public String getAutoVipType() {
        return autoVipType;
    }

    public int getBindType() {
        return bindType;
    }

    public String getDuration() {
        return duration;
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

    public void setAutoVipType(String autoVipType) {
        this.autoVipType = autoVipType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public void setBindWeChat(boolean bindWeChat) {
        isBindWeChat = bindWeChat;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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
