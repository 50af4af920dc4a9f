/*
 * The tests expect 0 on success, 1 when the dialog closes, 6 before init and 10 for any other
 * status.
 */
package com.netease.ntunisdk.base;

public interface OnLoginDoneListener {
    void loginDone(int code);
}
