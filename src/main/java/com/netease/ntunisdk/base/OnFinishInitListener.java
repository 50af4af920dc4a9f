/*
 * init reports here; the tests expect 0 on success and 1 when a key is empty.
 */
package com.netease.ntunisdk.base;

public interface OnFinishInitListener {
    void finishInit(int code);
}
