/*
 * Holds an id string and a mobile string and exposes them as a two-entry string map.
 */
package com.dorvovik.douyin_android.bean;

import java.util.HashMap;

public class GiveBean {
    private String Id;
    private String Mobile;

    public String getId() {
        return Id;
    }

    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        // String.valueOf turns a null field into the four-letter text null, so this map never
        // holds a null value.
        map.put("Id",String.valueOf(Id));
        map.put("Mobile",String.valueOf(Mobile));
        return map;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
