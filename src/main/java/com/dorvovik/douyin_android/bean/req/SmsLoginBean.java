/*
 * Holds six string values for an SMS login request, filled through the constructor or setters and
 * read back one at a time through getters, or all together through getMap, which copies them into
 * a new map keyed by the field names exactly as spelled.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class SmsLoginBean implements Serializable {

    private String Mobile;
    private String Code;
    private String InviteCode;
    private String CDID;
    private String ChannelId;
    private String Device;

    /**
     * Only the CDID parameter has the same name as its field, so only that assignment needs this.;
     * the other parameters differ in case from their fields and assign directly.
     */
    public SmsLoginBean(String mobile, String code, String inviteCode, String CDID, String channelId, String device) {
        Mobile = mobile;
        Code = code;
        InviteCode = inviteCode;
        this.CDID = CDID;
        ChannelId = channelId;
        Device = device;
    }

    public String getCDID() {
        return CDID;
    }

    public String getChannelId() {
        return ChannelId;
    }

    public String getCode() {
        return Code;
    }

    public String getDevice() {
        return Device;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    /**
     * Builds a fresh HashMap on every call, so edits to the returned map never reach the bean;
     * HashMap accepts null values, so a field that was never set still appears as a key mapped to
     * null.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("Mobile",Mobile);
        hashMap.put("Code",Code);
        hashMap.put("InviteCode",InviteCode);
        hashMap.put("CDID",CDID);
        hashMap.put("ChannelId",ChannelId);
        hashMap.put("Device",Device);
        return hashMap;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setCDID(String CDID) {
        this.CDID = CDID;
    }

    public void setChannelId(String channelId) {
        ChannelId = channelId;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setDevice(String device) {
        Device = device;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
