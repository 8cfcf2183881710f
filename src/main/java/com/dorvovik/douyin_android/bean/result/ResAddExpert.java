/*
 * Carries eight values describing one expert entry, each with a plain getter and setter and no
 * logic between them; seven are Strings and exsit is an int.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

public class ResAddExpert implements Serializable {

    private String avatar_larger;
    private String text_fans;
    private String text_uniqueid;
    private String uid;
    private String title;
    /**
     * Being a primitive int, exsit reads 0 on an instance whose setter was never called, while the
     * String fields read null.
     */
    private int exsit;
    private String sec_uid;
    /**
     * Unlike its siblings, this field name starts with a capital letter, so anything that reads
     * fields by name must match AuthorDetailUrl exactly, while the accessors keep the usual
     * getAuthorDetailUrl and setAuthorDetailUrl form.
     */
    private String AuthorDetailUrl;

    public String getAuthorDetailUrl() {
        return AuthorDetailUrl;
    }

    public String getAvatar_larger() {
        return avatar_larger;
    }

    public int getExsit() {
        return exsit;
    }

    public String getSec_uid() {
        return sec_uid;
    }

    public String getText_fans() {
        return text_fans;
    }

    public String getText_uniqueid() {
        return text_uniqueid;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public void setAuthorDetailUrl(String authorDetailUrl) {
        AuthorDetailUrl = authorDetailUrl;
    }

    public void setAvatar_larger(String avatar_larger) {
        this.avatar_larger = avatar_larger;
    }

    public void setExsit(int exsit) {
        this.exsit = exsit;
    }

    public void setSec_uid(String sec_uid) {
        this.sec_uid = sec_uid;
    }

    public void setText_fans(String text_fans) {
        this.text_fans = text_fans;
    }

    public void setText_uniqueid(String text_uniqueid) {
        this.text_uniqueid = text_uniqueid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
