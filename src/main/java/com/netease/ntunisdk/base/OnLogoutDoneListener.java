/*
 * The tests expect 0 on success, 1 when Downjoy reports an error and 2 before init.
 */
package com.netease.ntunisdk.base;

public interface OnLogoutDoneListener {
    void logoutDone(int code);
}
