/*
 * Loads one template news-feed ad through the mimo NewsFeedAd and adapts it to INewsFeedAD.
 * loadNewsFeedAD stores the activity and container and records the request time. When appId,
 * codeId, thirdAppKey and activity are all present, it posts a timeout on the main looper and then
 * calls load. Whichever finishes first decides the outcome: the timeout sets isTimeOut and reports
 * failure, and a load result or failure removes the pending timeout. Most of the remaining
 * INewsFeedAD members return empty strings, 0 or null, or do nothing.
 */
package com.dalsalia.huyusdk.xm.newsfeed

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.miui.zeus.mimo.sdk.ad.NewsFeedAd
import com.miui.zeus.mimo.sdk.listener.MimoAdListener
import com.dalsalia.huyusdk.base.ADSlot
import com.dalsalia.huyusdk.base.BaseAD
import com.dalsalia.huyusdk.base.IADLoaderCallback
import com.dalsalia.huyusdk.base.INewsFeedADLoaderCallback
import com.dalsalia.huyusdk.base.newsfeed.INewsFeedAD
import com.dalsalia.huyusdk.base.newsfeed.INewsFeedADLoader
import com.dalsalia.huyusdk.base.newsfeed.NewsFeedListenerWithAD
import com.dalsalia.huyusdk.base.util.ADError
import com.dalsalia.huyusdk.utils.SpUtils
import com.dalsalia.huyusdk.xm.XmADManager

/**
 * 小米HY-SDK
 */

class XmNewsFeedADLoader : BaseAD(), INewsFeedADLoader, INewsFeedAD {


    /**
     * Receives show and click events; it is separate from the newListener argument of
     * loadNewsFeedAD, which only receives no-ad events.
     */
    private lateinit var outerListener: NewsFeedListenerWithAD
    private lateinit var mNewsFeedAd: com.miui.zeus.mimo.sdk.ad.NewsFeedAd
    /**
     * Only the timeout runnable sets this, and nothing in this class clears it; once it is true,
     * onAdLoaded and onAdFailed return at once.
     */
    private var isTimeOut: Boolean = false
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds, as postDelayed expects; for example, a preloadVideoTimeout of 3000 fires the
     * timeout 3 s after posting unless it is removed.
     */
    private var waitTime: Long = 0
    private lateinit var container: ViewGroup
    /**
     * getAdView builds its FrameLayout on this; it stays uninitialised if loadNewsFeedAD received
     * a null activity.
     */
    private lateinit var activity: Activity

    override fun loadNewsFeedAD(
        activity: Activity?, viewGroup: ViewGroup?,
        adSlot: ADSlot?, loaderCallback: IADLoaderCallback?, newListener: NewsFeedListenerWithAD?
    ) {

        if (viewGroup != null) {
            this@XmNewsFeedADLoader.container = viewGroup
        }
        if (activity != null) {
            this@XmNewsFeedADLoader.activity = activity
        }

        // Safe calls keep this line from throwing, so a null slot produces the key
        // "nullnull:lastRequestTime".
        SpUtils.put(activity, "${adSlot?.codeId}${adSlot?.sid}:lastRequestTime", System.currentTimeMillis())

        val appId = adSlot?.appId
        val codeId = adSlot?.codeId
        val apiKey = adSlot?.thirdAppKey

        // If any of these is null, nothing further happens: no timeout is posted, no request is
        // made and no callback is reported.
        if (appId != null && codeId != null && apiKey != null && activity != null) {
            XmADManager.init(activity, adSlot!!.appId)

            // Reports the same timeout message to both newListener and loaderCallback, using the
            // appId|||codeId key.
            val runnable = object : Runnable {
                override fun run() {
                    isTimeOut = true
                    newListener?.onNoAD(ADError("超时"))
                    loaderCallback?.loadFailed("${adSlot!!.appId}|||${adSlot.codeId}", "超时")
                }
            }
            waitTime = adSlot!!.preloadVideoTimeout
            // The timeout is armed before the request starts, so it measures from before load is
            // called.
            mHandler.postDelayed(runnable, waitTime)

            mNewsFeedAd = NewsFeedAd(object : MimoAdListener {
                override fun onAdLoaded(p0: Int) {
                    // Returning here keeps a late result after the timeout from being reported
                    // twice.
                    if (isTimeOut) {
                        return
                    }
                    // The timeout is removed before reporting, so it cannot fire after a
                    // successful load.
                    mHandler.removeCallbacks(runnable)

                    //广告请求成功，存储请求时间
                    if (p0 > 0) {
                        SpUtils.put(activity, "${adSlot!!.codeId}${adSlot!!.sid}:lastRequestTime", System.currentTimeMillis())

                        // An INewsFeedADLoaderCallback gets onADLoaded before the general
                        // loadFinish.
                        if (loaderCallback is INewsFeedADLoaderCallback) {
                            loaderCallback.onADLoaded("${adSlot!!.appId}|||${adSlot!!.codeId}")
                        }
                        loaderCallback!!.loadFinish("${adSlot!!.appId}|||${adSlot!!.codeId}", this@XmNewsFeedADLoader, false)

                    } else {
                        if (isTimeOut) {
                            return
                        }
                        mHandler.removeCallbacks(runnable)
                        newListener?.onNoAD(ADError("广告返回数据为空"))

                        loaderCallback?.loadFailed("${adSlot!!.appId}|||${adSlot!!.codeId}", "广告返回数据为空")
                    }

                }

                override fun onAdFailed(p0: String?) {
                    if (isTimeOut) {
                        return
                    }
                    mHandler.removeCallbacks(runnable)
                    // newListener gets a fixed message, while loaderCallback gets the SDK's own
                    // failure text p0.
                    newListener?.onNoAD(ADError("渲染失败"))
                    loaderCallback?.loadFailed("${adSlot!!.appId}|||${adSlot!!.codeId}", p0)
                }

                // Present and click events need setNewsFeedListener to have run first, or the
                // lateinit field throws.
                override fun onAdPresent() {
                    outerListener.onADShow(this@XmNewsFeedADLoader)
                }

                override fun onAdDismissed() {

                }

                override fun onStimulateSuccess() {

                }

                override fun onAdClick() {
                    //点击
                    outerListener.onADCreativeClick(null,this@XmNewsFeedADLoader)

                }

            })

            mNewsFeedAd.load(codeId)

        }

    }

    override fun setNewsFeedListener(newsFeedListenerWithAD: NewsFeedListenerWithAD?) {
        if (newsFeedListenerWithAD != null) {
            outerListener = newsFeedListenerWithAD
        }
    }

    /**
     * Wraps the ad in a new FrameLayout with index 0; both mNewsFeedAd and activity must already
     * be set by loadNewsFeedAD.
     */
    override fun getAdView(): View {
        return mNewsFeedAd.updateAdView(FrameLayout(this@XmNewsFeedADLoader.activity), 0)
    }

    override fun destroy() {

    }

    override fun getDescription(): String {
        return ""
    }

    /**
     * Returns true, which matches getAdView supplying a ready view while the text and image
     * getters return empty values.
     */
    override fun isTemplate(): Boolean {
        return true
    }

    override fun sdkRender(): Boolean {
        return false
    }

    override fun resume() {

    }

    override fun getIcon(): String {
        return ""
    }

    override fun getAdActionDescription(): String {
        return ""
    }

    override fun reportAdVideoPlayEnd() {

    }

    override fun getAdSource(): String {
        return ""
    }

    override fun getInteractionType(): Int {
        return 0
    }

    override fun getImageMode(): Int {
        return 0
    }

    override fun reportAdVideoPlayStart() {

    }

    override fun getImageList(): List<String>? {
        return null
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getVideoUrl(): String {
        return ""
    }

    override fun registerViewForInteraction(container: ViewGroup?, creativeViews: List<View>?) {

    }

    override fun setActivityForDownloadApp(activity: Activity?) {

    }

    override fun getVideoCoverImageUrl(): String {
        return ""
    }

    override fun source(): String {
        return "tentcent_template"
    }


}
