/*
 * The listener receives the same OrderInfo given to checkOrder, with its status and reason filled
 * in.
 */
package com.netease.ntunisdk.base;

public interface OnOrderCheckListener {
    void orderCheckDone(OrderInfo order);
}
