/*
 * Callback that receives a single boolean result of an ad load.
 */
package com.quaroria.autonickname.datalayers.serverad;

public interface OnAdLoaded {
    void adLoad(boolean result);
}
