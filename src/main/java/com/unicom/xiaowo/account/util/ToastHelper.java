/*
 * Shows a short Toast with the given message when run, packaged as a Runnable so whichever thread
 * or handler executes it does the display.
 */
package com.unicom.xiaowo.account.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper implements Runnable {
    final Context context;
    final String message;

    public ToastHelper(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast toast = Toast.makeText(this.context, this.message, Toast.LENGTH_SHORT);
        toast.setText(this.message);
        toast.show();
    }
}
