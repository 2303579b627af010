// Stand-in for the ad SDK's rewarded video: a placement with an id fills on load() and plays
// through on show(); one without an id gets no fill. Answers are posted on the main looper.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.Map;

public class ATRewardVideoAd {
    private static final String TAG = "anythink";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenario) {
        Log.i(TAG, "entryAdScenario " + placementId + " scenario=" + scenario);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * This setter and the two below ignore their argument in this stub, while the ad SDK reports
     * download events and ad source events and uses the extras.
     */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        Log.i(TAG, "load video " + placementId);
        handler.post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onRewardedVideoAdFailed(new AdError("4001", "no fill: empty placement id"));
                return;
            }
            ready = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public void show(Activity activity, String scenario) {
        ATAdInfo info = new ATAdInfo();
        if (!ready) {
            handler.post(() -> listener.onRewardedVideoAdPlayFailed(new AdError("4002", "no ad ready to show"), info));
            return;
        }
        ready = false;
        Log.i(TAG, "show " + placementId + " scenario=" + scenario);
        // All four callbacks run in one posted task with no video played, whereas in the ad SDK
        // they follow the actual playback.
        handler.post(() -> {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}
