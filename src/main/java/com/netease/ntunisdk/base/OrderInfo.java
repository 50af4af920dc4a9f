/*
 * Carries one purchase from the game to the channel and back. The five constructor fields stay
 * fixed, and only orderStatus and orderErrReason change; these start as 0 and an empty string. The
 * plug-in writes the result into the object it hands to OnOrderCheckListener, which is the
 * caller's own object, so the caller's reference sees the outcome too. The tests expect status 2
 * when paid and 3 on failure, with Downjoy's message or UnkownError as the reason.
 */
package com.netease.ntunisdk.base;

public class OrderInfo {
    private final String orderId;
    private final String productName;
    private final String orderDesc;
    /**
     * Unit price; the tests expect the payment amount to be this times count, for example 6.0 x 3
     * = 18.0.
     */
    private final float productCurrentPrice;
    private final int count;
    private int orderStatus = 0;
    private String orderErrReason = "";

    public OrderInfo(String orderId, String productName, String orderDesc, float productCurrentPrice, int count) {
        this.orderId = orderId;
        this.productName = productName;
        this.orderDesc = orderDesc;
        this.productCurrentPrice = productCurrentPrice;
        this.count = count;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductName() {
        return productName;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public float getProductCurrentPrice() {
        return productCurrentPrice;
    }

    public int getCount() {
        return count;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderErrReason() {
        return orderErrReason;
    }

    public void setOrderErrReason(String orderErrReason) {
        this.orderErrReason = orderErrReason;
    }
}
