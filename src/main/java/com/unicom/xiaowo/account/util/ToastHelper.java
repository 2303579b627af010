package com.unicom.xiaowo.account.util;

/**
 * Has no members. The toast itself is shown by ToastHelper$1.
 */
public final class ToastHelper {

}
