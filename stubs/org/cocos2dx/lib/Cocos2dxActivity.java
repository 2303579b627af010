// Stand-in for the Cocos2d-x engine's Cocos2dxActivity: a plain activity whose content is a
// ResizeLayout. There is no GL thread here, so runOnGLThread queues on the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    protected ResizeLayout mFrameLayout;
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new ResizeLayout(this);
        setContentView(mFrameLayout);
    }

    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
