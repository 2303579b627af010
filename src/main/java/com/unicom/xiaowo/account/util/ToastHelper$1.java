package com.unicom.xiaowo.account.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Captures the context and message so the toast is built and shown on whichever thread runs this.
 */
public final class ToastHelper$1 implements Runnable {
    final Context val$context;
    final String val$message;

    public ToastHelper$1(Context context, String str) {
        this.val$context = context;
        this.val$message = str;
    }

    @Override
    public final void run() {
        Toast makeText = Toast.makeText(this.val$context, this.val$message, 0);
        makeText.setText(this.val$message);
        makeText.show();
    }
}
