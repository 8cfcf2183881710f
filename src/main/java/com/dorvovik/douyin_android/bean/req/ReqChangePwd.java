/*
 * The fields have no setters, so both values are fixed at construction, and getMap builds a new
 * map on every call, so editing a returned map leaves the request unchanged.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The old and the new password (both already encrypted) for API_CHANGE_PWD; getMap copies them
 * into a map under the same keys.
 */
public class ReqChangePwd implements Serializable {

    private String OldPassword;
    private String NewPassword;

    public ReqChangePwd(String oldPassword, String newPassword) {
        OldPassword = oldPassword;
        NewPassword = newPassword;
    }

    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("OldPassword",OldPassword);
        map.put("NewPassword",NewPassword);
        return map;
    }
}
