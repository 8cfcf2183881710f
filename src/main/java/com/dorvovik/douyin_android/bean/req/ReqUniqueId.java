/*
 * Pairs a client device identifier with a device description, both given to the constructor, and
 * exposes them to getMap under "CDID" and "Device".
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqUniqueId implements Serializable{

    private String CDID;    //客户端设备唯一编号
    private String Device;  //设备及型号

    /**
     * This is the only constructor, so both values are fixed at creation unless a setter changes
     * them later.
     */
    public ReqUniqueId(String unique,String device){
        this.CDID=unique;
        this.Device=device;
    }
    public String getCDID() {
        return CDID;
    }

    public String getDevice() {
        return Device;
    }

    /**
     * Builds a fresh two-entry map, with values copied in unchanged, null included.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("CDID",CDID);
        map.put("Device",Device);
        return map;
    }

    public void setCDID(String CDID) {
        this.CDID = CDID;
    }

    public void setDevice(String device) {
        Device = device;
    }
}
