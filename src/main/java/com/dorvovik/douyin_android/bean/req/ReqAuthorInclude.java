/*
 * Holds the sec_uid and uid strings set by the setters, and getMap copies both into a new string
 * map under keys spelled like the fields; an unset value is stored as null.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqAuthorInclude implements Serializable {

    private String sec_uid;
    private String uid;

    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("sec_uid", this.sec_uid);
        map.put("uid", this.uid);
        return map;
    }

    public String getSec_uid() {
        return sec_uid;
    }

    public String getUid() {
        return uid;
    }

    public void setSec_uid(String sec_uid) {
        this.sec_uid = sec_uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
