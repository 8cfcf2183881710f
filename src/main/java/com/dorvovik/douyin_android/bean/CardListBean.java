/*
 * Plain holder of a card entry's amount, enough, id, isGive, status and type, each kept in a boxed
 * type so an unset value stays null.
 */
package com.dorvovik.douyin_android.bean;

public class CardListBean {
    /**
     * The getters return null for unset fields, so unboxing a result straight into double or int
     * throws a NullPointerException.
     */
    private Double amount;
    private Double enough;
    private Integer id;
    private Integer isGive;
    private Integer status;
    private Integer type;

    public Double getAmount() {
        return amount;
    }

    public Double getEnough() {
        return enough;
    }

    public Integer getId() {
        return id;
    }

    public Integer getIsGive() {
        return isGive;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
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

    public void setIsGive(Integer isGive) {
        this.isGive = isGive;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
