/*
 * Holds an entry's amount, enough, id, status and type, plus a boolean check flag kept alongside
 * them.
 */
package com.dorvovik.douyin_android.bean;

public class GivePopListBean {
    /**
     * The numbers are boxed and stay null until set, unlike the check flag, which always has a
     * value.
     */
    private Double amount;
    private Double enough;
    private Integer id;
    private Integer status;
    private Integer type;
    /**
     * Starts false on each new instance and changes only through setIscheck; getisIscheck reads it
     * back.
     */
    private boolean ischeck = false;

    public Double getAmount() {
        return amount;
    }

    public Double getEnough() {
        return enough;
    }

    public Integer getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public boolean getisIscheck() {
        return ischeck;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setEnough(Double enough) {
        this.enough = enough;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
