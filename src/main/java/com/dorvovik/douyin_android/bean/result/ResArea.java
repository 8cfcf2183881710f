/*
 * Holds a name, two int values and three lists of strings, integers and longs, exposed through
 * plain getters and setters with no checks between them.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;
import java.util.List;

public class ResArea implements Serializable {

    private String name;
    private int pid;
    private int code;
    /**
     * The setters keep the caller's list and the getters return that same reference, so a list
     * changed after it was set, or through a returned reference, shows the change here too; a list
     * that was never set reads null.
     */
    private List<String> city;
    private List<Integer> codes;
    private List<Long> cid;

    public List<Long> getCid() {
        return cid;
    }

    public List<String> getCity() {
        return city;
    }

    public int getCode() {
        return code;
    }

    public List<Integer> getCodes() {
        return codes;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public void setCid(List<Long> cid) {
        this.cid = cid;
    }

    public void setCity(List<String> city) {
        this.city = city;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodes(List<Integer> codes) {
        this.codes = codes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
