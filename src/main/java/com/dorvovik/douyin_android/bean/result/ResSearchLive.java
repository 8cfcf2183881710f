/*
 * Holds one live-room search record: author and room strings, a start and end time, and sales,
 * volume and audience counts. Each field is read or written through a getter and setter pair, with
 * no validation. Unset numbers stay 0 and unset Strings stay null.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

public class ResSearchLive implements Serializable {
    private String authorId;
    /**
     * beginUnx and endUnix are separate longs. Nothing checks that the end is not before the
     * begin, and both are 0 until set, so 0 cannot be told apart from a time actually set to 0.
     */
    private long   beginUnx;
    private long   endUnix;
    private int    isRed;
    private int    isShop;
    private int    liveproduct;
    /**
     * livesales is a double while livevolume is an int. They are set independently, and the double
     * carries binary rounding, so a value like 0.1 is stored only approximately.
     */
    private double livesales;
    private int    livevolume;
    private String logo;
    private String nickName;
    private int    peoplePeak;
    private String roomId;
    private String roomLogo;
    private String roomTitle;
    private String roomUrl;
    /**
     * The capitalised field sits behind accessors named getLiveDetailUrl and setLiveDetailUrl, so
     * bean introspection reports the property as liveDetailUrl while direct field access sees
     * LiveDetailUrl.
     */
    private String LiveDetailUrl;
    private int    soundbyte;
    private int    status;
    private int    totalFans;

    public String getAuthorId() {
        return authorId;
    }

    public long getBeginUnx() {
        return beginUnx;
    }

    public long getEndUnix() {
        return endUnix;
    }

    public int getIsRed() {
        return isRed;
    }

    public int getIsShop() {
        return isShop;
    }

    public String getLiveDetailUrl() {
        return LiveDetailUrl;
    }

    public int getLiveproduct() {
        return liveproduct;
    }

    public double getLivesales() {
        return livesales;
    }

    public int getLivevolume() {
        return livevolume;
    }

    public String getLogo() {
        return logo;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPeoplePeak() {
        return peoplePeak;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomLogo() {
        return roomLogo;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public String getRoomUrl() {
        return roomUrl;
    }

    public int getSoundbyte() {
        return soundbyte;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalFans() {
        return totalFans;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public void setBeginUnx(long beginUnx) {
        this.beginUnx = beginUnx;
    }

    public void setEndUnix(long endUnix) {
        this.endUnix = endUnix;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public void setIsShop(int isShop) {
        this.isShop = isShop;
    }

    /**
     * The assignment needs no this because the parameter liveDetailUrl differs in case from the
     * field. A parameter named LiveDetailUrl would shadow the field and leave it unchanged.
     */
    public void setLiveDetailUrl(String liveDetailUrl) {
        LiveDetailUrl = liveDetailUrl;
    }

    public void setLiveproduct(int liveproduct) {
        this.liveproduct = liveproduct;
    }

    public void setLivesales(double livesales) {
        this.livesales = livesales;
    }

    public void setLivevolume(int livevolume) {
        this.livevolume = livevolume;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPeoplePeak(int peoplePeak) {
        this.peoplePeak = peoplePeak;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomLogo(String roomLogo) {
        this.roomLogo = roomLogo;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public void setRoomUrl(String roomUrl) {
        this.roomUrl = roomUrl;
    }

    public void setSoundbyte(int soundbyte) {
        this.soundbyte = soundbyte;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalFans(int totalFans) {
        this.totalFans = totalFans;
    }
}
