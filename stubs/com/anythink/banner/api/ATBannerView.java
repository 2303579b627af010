// Stand-in for the ad SDK's banner view: a placement with an id loads and shows at once; one
// without an id gets no fill; after destroy() nothing is reported. Answers are posted on the
// main looper.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerExListener listener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(200, 120, 20));
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * setScenario and the three setters below keep nothing in this stub, unlike the ad SDK, which
     * uses the scenario, the listeners and the extras.
     */
    public void setScenario(String scenario) {
    }

    public void setBannerAdListener(ATBannerExListener listener) {
        this.listener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        Log.i("anythink", "load banner " + placementId);
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                listener.onBannerFailed(new AdError("4001", "no fill: empty placement id"));
                return;
            }
            // This fills and shows with no network request or ad content, whereas the ad SDK
            // fetches a real banner first.
            listener.onBannerLoaded();
            listener.onBannerShow(new ATAdInfo());
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
