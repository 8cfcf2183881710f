/*
 * Holds five string fields, set through the constructor or the setters, and turns them into a
 * string map for a request. getMap copies the current values into a new HashMap on each call, so a
 * later setter call changes only maps built after it.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class OneKeyBodyBean implements Serializable {

    private String Code;
    private String InviteCode;
    private String CDID;
    private String ChannelId;
    private String Device;

    public OneKeyBodyBean(String code, String inviteCode, String CDID, String channelId, String device) {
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
     * Keys match the field names letter for letter. A field left null is stored as a null value
     * rather than skipped, because HashMap accepts nulls.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Code", this.Code);
        map.put("InviteCode", this.InviteCode);
        map.put("CDID", this.CDID);
        map.put("ChannelId", this.ChannelId);
        map.put("Device", this.Device);
        return map;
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
}
