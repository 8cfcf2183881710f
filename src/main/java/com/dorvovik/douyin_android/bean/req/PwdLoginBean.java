/*
 * Serializable holder of login credentials. getMap builds a fresh map on each call, so changing
 * the returned map never alters the bean.
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Account and (already encrypted) password for API_PASSWORD_LOGIN; getMap copies them into a map
 * under the same keys.
 */
public class PwdLoginBean implements Serializable {

    private String Mobile;
    private String Password;

    public PwdLoginBean(String mobile, String password) {
        Mobile = mobile;
        Password = password;
    }

    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        // HashMap accepts null values, so a null field is stored as null under its key.
        map.put("Mobile",Mobile);
        map.put("Password",Password);
        return map;
    }
}
