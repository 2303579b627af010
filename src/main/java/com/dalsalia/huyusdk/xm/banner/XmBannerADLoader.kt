/*
 * Loads and shows a banner through the mimo SDK ad worker and passes the worker's callbacks on to
 * the base banner interfaces. loadBannerAD records the request time, initialises XmADManager and
 * creates the worker with a listener. That listener sends load results to the loader callback and
 * sends present, dismiss and click events to the banner listener, and then loadAndShow starts the
 * request. setBannerListener must run before any present, dismiss or click callback, or the
 * lateinit field throws.
 */
package com.dalsalia.huyusdk.xm.banner

import android.app.Activity
import android.view.ViewGroup
import com.dalsalia.huyusdk.base.ADSlot
import com.dalsalia.huyusdk.base.BaseAD
import com.dalsalia.huyusdk.base.IADLoaderCallback
import com.dalsalia.huyusdk.base.banner.BannerListenerWithAD
import com.dalsalia.huyusdk.base.banner.IBannerAD
import com.dalsalia.huyusdk.base.banner.IBannerADLoader
import com.dalsalia.huyusdk.utils.SpUtils
import com.dalsalia.huyusdk.xm.XmADManager
import com.xiaomi.ad.common.pojo.AdType

/**
 * 小米HY-SDK
 */

class XmBannerADLoader: BaseAD(), IBannerADLoader, IBannerAD {

    private lateinit var mBannerListener: BannerListenerWithAD
    lateinit var mBannerAd: com.miui.zeus.mimo.sdk.ad.IAdWorker

    override fun loadBannerAD(activity: Activity?, viewGroup: ViewGroup?, adSlot: ADSlot?, loaderCallback: IADLoaderCallback?) {

        // The key is codeId, then sid, then ":lastRequestTime"; for example, codeId "c1" and sid
        // "s2" give "c1s2:lastRequestTime". adSlot!! throws on a null slot before anything else
        // runs.
        SpUtils.put(activity, "${adSlot!!.codeId}${adSlot.sid}:lastRequestTime", System.currentTimeMillis())

        if (activity != null) {
            XmADManager.init(activity, adSlot.appId)
        }
        // The listener's ad callbacks all report this loader instance, not the worker, so callers
        // see the base IBannerAD type.
        mBannerAd = com.miui.zeus.mimo.sdk.ad.AdWorkerFactory.getAdWorker(activity,viewGroup,object : com.miui.zeus.mimo.sdk.listener.MimoAdListener{
            override fun onAdPresent() {
                mBannerListener.onADPresent(this@XmBannerADLoader)
            }

            override fun onAdLoaded(p0: Int) {

                // The result key is appId, "|||", then codeId; for example, "a1" and "c1" give
                // "a1|||c1". The failure path uses the same key.
                loaderCallback?.loadFinish("${adSlot.appId}|||${adSlot.codeId}",this@XmBannerADLoader, true)

                // The timestamp is written a second time on a successful load, replacing the value
                // stored when the request was sent.
                SpUtils.put(activity, "${adSlot.codeId}${adSlot.sid}:lastRequestTime", System.currentTimeMillis())
            }

            override fun onStimulateSuccess() {

            }

            override fun onAdDismissed() {
                mBannerListener.onADDismissed()
            }

            override fun onAdFailed(p0: String?) {
                loaderCallback?.loadFailed("${adSlot.appId}|||${adSlot.codeId}","加载banner失败 $p0")
            }

            override fun onAdClick() {
                mBannerListener.onADClicked(this@XmBannerADLoader)
            }

        },AdType.AD_BANNER)

        mBannerAd.loadAndShow(adSlot.codeId)
    }

    /**
     * A null argument is ignored, so an earlier listener stays in place or the field stays
     * uninitialised.
     */
    override fun setBannerListener(bannerListener: BannerListenerWithAD?) {
        if (bannerListener != null) {
            this@XmBannerADLoader.mBannerListener = bannerListener
        }
    }

    /**
     * The container argument is not used, and mBannerAd must already have been assigned by
     * loadBannerAD.
     */
    override fun show(container: ViewGroup?) {
        mBannerAd.show()
    }

}
