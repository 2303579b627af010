package com.obrevo.ocau_mobile_verification_android.ui;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Description: 用来展示提示相关内容
 */
public interface ObreVoSDKToastCallback {
    /**
     * @param temlayout 可用这个进行扩展
     */
    void showToast(Activity activity, RelativeLayout temlayout);
}
