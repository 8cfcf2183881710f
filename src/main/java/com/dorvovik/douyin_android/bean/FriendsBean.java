/*
 * Holds a begin and an end time string, an invitation count, a list of mobile number strings, a
 * remaining-seconds value, a status and a uid, with no logic between them.
 */
package com.dorvovik.douyin_android.bean;

import java.util.List;

public class FriendsBean {
    private String beginTime;
    private String endTime;
    private Integer invitationCount;
    /**
     * The setter stores the given list reference and the getter returns that same reference, so
     * changes a caller makes to the list show up in this bean.
     */
    private List<String> invitationMobileList;
    /**
     * Boxed like the other numbers, so it is null until set, and unboxing it before then throws.
     */
    private Integer remainingSecond;
    private Integer status;
    private Integer uid;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public Integer getInvitationCount() {
        return invitationCount;
    }

    public List<String> getInvitationMobileList() {
        return invitationMobileList;
    }

    public Integer getRemainingSecond() {
        return remainingSecond;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getUid() {
        return uid;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setInvitationCount(Integer invitationCount) {
        this.invitationCount = invitationCount;
    }

    public void setInvitationMobileList(List<String> invitationMobileList) {
        this.invitationMobileList = invitationMobileList;
    }

    public void setRemainingSecond(Integer remainingSecond) {
        this.remainingSecond = remainingSecond;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }
}
