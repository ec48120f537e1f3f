/*
 * Outcome of submitting an order: its number, a message, and whether payment must follow. It is
 * read-only and Serializable.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;

public class SubmitOrderResult implements Serializable {
    private String orderNo;
    private String message;
    private boolean needPay;

    public String getOrderNo() {
        return orderNo;
    }

    public String getMessage() {
        return message;
    }

    public boolean isNeedPay() {
        return needPay;
    }
}
