/*
 * Holds one invite code string, which stays null until setInvitecode is called.
 */
package com.dorvovik.douyin_android.bean;

public class GetInviterCodeBean {
    private String invitecode;

    public String getInvitecode() {
        return invitecode;
    }

    public void setInvitecode(String invitecode) {
        this.invitecode = invitecode;
    }
}
