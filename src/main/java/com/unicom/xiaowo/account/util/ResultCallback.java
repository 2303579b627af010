/*
 * A single-method callback that receives a result as a string; reportError passes it JSON text.
 */
package com.unicom.xiaowo.account.util;

public interface ResultCallback {
    void onResult(String payload);
}
