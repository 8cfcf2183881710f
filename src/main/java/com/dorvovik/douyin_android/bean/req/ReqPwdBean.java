/*
 * Bundles a mobile number, password and code, given to the constructor, and hands them to getMap
 * as three string entries keyed "Mobile", "Password" and "Code".
 */
package com.dorvovik.douyin_android.bean.req;

import java.io.Serializable;
import java.util.HashMap;

public class ReqPwdBean implements Serializable{
    private String Mobile;
    private String Password;
    private String Code;

    /**
     * This is the only constructor, so every instance starts with all three values. Nulls passed
     * in are kept as they are.
     */
    public ReqPwdBean(String mobile,String psd,String code){
        this.Mobile=mobile;
        this.Password=psd;
        this.Code=code;
    }
    public String getCode() {
        return Code;
    }

    /**
     * All three fields are strings, so they go in unchanged, and a fresh map is made per call.
     */
    public HashMap<String,String> getMap(){
        HashMap<String,String> map=new HashMap<>();
        map.put("Mobile",Mobile);
        map.put("Password",Password);
        map.put("Code",Code);
        return map;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getPassword() {
        return Password;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
