/*
 * Holds an order identifier string and a body string, each stored and returned unchanged by its
 * setter and getter.
 */
package com.dorvovik.douyin_android.bean.result;

import java.io.Serializable;

public class ResAliPay implements Serializable {

    private String OrderId;
    private String body;

    public String getBody() {
        return body;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }
}
