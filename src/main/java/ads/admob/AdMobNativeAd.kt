/*
 * Loads one unified native ad through the Google Mobile Ads AdLoader and draws it into a container
 * supplied by the caller. showAd and requestAd call the MultipleAdLoader base class first, then
 * start a load whose callbacks pass load, failure, impression, click and close events on to the
 * stored AdListener. The loaded ad is kept in nativeAd until renderAd picks a layout by its state
 * code, and release clears and destroys it. A result that arrives while the base class's timedOut
 * flag is set is thrown away instead of delivered.
 */
package ads.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.umeng.analytics.MobclickAgent
import com.obleza.ad.R
import ads.appContext
import ads.base.AdListener
import ads.base.MultipleAdLoader
import ads.inflate.NativeAdInflater
import com.obleza.ad.widget.TemplateView
import analytics.AnalysisContextHolder
import com.obleza.db.entity.AdInfo

class AdMobNativeAd: MultipleAdLoader() {
    /**
     * Holds the ad delivered by the load callback; renderAd does nothing while it is null, and
     * release sets it back to null.
     */
    private var nativeAd: UnifiedNativeAd? = null

    override fun showAd(activity: Activity,adInfo: AdInfo, listener: AdListener?){
        super.showAd(activity,adInfo, listener)
        // showAd only starts the load; drawing happens later in renderAd, once nativeAd has been
        // set.
        requestAd(adInfo, listener)
    }

    override fun requestAd(adInfo: AdInfo, listener: AdListener?) {
        super.requestAd(adInfo, listener)
        // A request the base class refused (no listener, or no ad position: code 0) stops here.
        if (this.listener == null) return
        this.listener = listener

        // Video creatives in the native ad begin muted.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()

        val adUnitId = getAdPosition(adInfo)
        // The loader is built on the application context, not on the activity passed to showAd.
        val context: Context = appContext

        val adLoadedListener = object : UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
            override fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
                // If timedOut is set when the ad arrives, the flag is reset for the next request,
                // the loader is released and the late ad is destroyed without reaching the
                // listener.
                if(timedOut) {
                    timedOut = false
                    release()
                    ad.destroy()
                    return
                }
                // For an ad that arrives in time, cancel() runs first, then the ad is kept for
                // renderAd and handed to the listener together with adInfo.ad_duration.
                cancel()
                nativeAd = ad
                listener?.onResult(ad, adInfo.ad_duration)
            }
        }
        val adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdClicked() {
                // Clicks are reported to the listener through onReady.
                listener?.onReady()
            }

            override fun onAdClosed() {
                listener?.onDismissed()
                // Closing also destroys the ad through release, so nativeAd is null after
                // onDismissed.
                release()
            }

            override fun onAdFailedToLoad(p0: Int) {
                // A failure after the timeout is dropped the same way as a late success: onFailed
                // is not sent.
                if(timedOut) {
                    timedOut = false
                    release()
                    return
                }
                cancel()
                // The SDK error code goes to the listener unchanged, and only then is the loader
                // released.
                listener?.onFailed(p0)
                release()
            }

            override fun onAdImpression() {
                listener?.onShown()
            }
        }
        val adLoader = AdLoader.Builder(context, adUnitId)
            .forUnifiedNativeAd(adLoadedListener)
            .withAdListener(adListener)
            .withNativeAdOptions(adOptions)
            .build()

        val request = AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build()
        adLoader.loadAd(request)
    }

    override fun renderAd(parent: ViewGroup?, state: Int) {
        // Nothing is drawn until a load has succeeded and a container is given; the container is
        // shown and the show event is logged before the layout is chosen.
        if(nativeAd==null||parent==null) return
        parent.visibility = View.VISIBLE
        logShowEvent()
        when (state){
            // States 6 and 3 both use the shared banner inflater, 8 uses the pause-video layout,
            // and any other value uses the list template.
            6 -> {
                NativeAdInflater.inflate2(parent, nativeAd!!)
            }
            8->{
                val appContext: Context = parent.getContext().getApplicationContext()
                val inflater = LayoutInflater.from(appContext)
                // With attachToRoot set to true the layout is added to parent at once and inflate
                // returns parent, so adView is searched inside it; if the layout has no adView,
                // the !! throws.
                val adView = inflater.inflate(R.layout.ad_pause_video, parent, true).findViewById<UnifiedNativeAdView>(R.id.adView)!!

                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.mediaView = adView.findViewById(R.id.ad_media)

                (adView.headlineView as TextView).text = nativeAd!!.headline

                if(nativeAd!!.body == null) {
                    adView.bodyView.visibility = View.INVISIBLE
                } else {
                    adView.bodyView.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd!!.body
                }

                adView.setNativeAd(nativeAd!!)
                if (parent.visibility != View.VISIBLE)
                    parent.visibility = View.VISIBLE

                val btnClose = parent.findViewById<View>(R.id.layoutClose)
                // The close handler is attached only if the view has none yet, so repeated renders
                // into the same parent do not stack handlers; it logs an analytics event and calls
                // onDismissed but does not release the ad.
                if (btnClose != null && !btnClose.hasOnClickListeners()) {
                    btnClose.setOnClickListener(object :View.OnClickListener {
                        override fun onClick(v: View?) {
                            MobclickAgent.onEvent(AnalysisContextHolder.analysisContext,
                                    "event_pauseAd","pause_cancel");
                            Log.d("analysis", "event_pauseAd" + " -> " + "pause_cancel")
                            listener?.onDismissed()
                        }
                    })
                }
            }
            3 -> {
                NativeAdInflater.inflate2(parent, nativeAd!!)
            }
            else -> {
                // The template is inflated unattached, bound to the ad, and only then added to
                // parent.
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.admob_native_list_ad, parent, false);
                val template = view.findViewById<View>(R.id.my_template) as TemplateView
                template.setNativeAd(nativeAd)
                parent.addView(view)
            }
        }
    }

    override fun release() {
        super.release()
        // The field is cleared before the ad is destroyed, so a later renderAd sees null and stops
        // instead of reaching a destroyed ad.
        val ad = nativeAd
        nativeAd = null
        ad?.destroy()
    }
}
