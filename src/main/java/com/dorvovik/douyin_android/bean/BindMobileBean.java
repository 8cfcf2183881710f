/*
 * Carries a mobile number, a code, a session id and an invite code as one serializable value, and
 * turns them into a string-keyed map on request.
 */
package com.dorvovik.douyin_android.bean;

import java.io.Serializable;
import java.util.HashMap;

public class BindMobileBean implements Serializable {
    private String mobile;
    private String code;
    private String SessionId;
    private String InviteCode;

    public BindMobileBean(String mobile, String code, String sessionId, String inviteCode) {
        this.mobile = mobile;
        this.code = code;
        SessionId = sessionId;
        InviteCode = inviteCode;
    }

    public String getCode() {
        return code;
    }

    public String getInviteCode() {
        return InviteCode;
    }

    /**
     * Builds a new map on every call with exactly four keys. The keys SessionId and InviteCode
     * keep their capital letters. A null field is stored as a null value, not as the text null.
     * Changing the returned map does not change the bean.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile",mobile);
        map.put("code",code);
        map.put("SessionId",SessionId);
        map.put("InviteCode",InviteCode);
        return map;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSessionId() {
        return SessionId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setInviteCode(String inviteCode) {
        InviteCode = inviteCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSessionId(String sessionId) {
        SessionId = sessionId;
    }
}
