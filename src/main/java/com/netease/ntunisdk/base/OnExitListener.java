/*
 * SdkBase.exitDone calls this once the channel's exit flow ends; with no listener set, the call is
 * dropped.
 */
package com.netease.ntunisdk.base;

public interface OnExitListener {
    void exitDone();
}
