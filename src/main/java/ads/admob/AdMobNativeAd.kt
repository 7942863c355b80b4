package ads.admob

import android.app.Activity
import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.umeng.analytics.MobclickAgent
import com.obleza.ad.R
import com.obleza.ad.appContext
import ads.base.AdListener
import com.obleza.ad.base.MultipleAdLoader
import ads.inflate.NativeAdInflater
import com.obleza.ad.widget.TemplateView
import analytics.AnalysisContextHolder
import com.obleza.db.entity.AdInfo
import m.z.t_2
import n.f.b.d.a.r_2
import n.f.b.d.a.u.j
import n.f.b.d.h.a.bj2
import n.f.b.d.h.a.d2
import n.f.b.d.h.a.dg2
import n.f.b.d.h.a.ej2
import n.f.b.d.h.a.hh2
import n.f.b.d.h.a.mg2
import n.f.b.d.h.a.n4
import n.f.b.d.h.a.qg2
import n.f.b.d.h.a.sa
import n.f.b.d.h.a.uf2
import n.f.b.d.h.a.wg2
import n.f.b.d.h.a.y4

class AdMobNativeAd: MultipleAdLoader() {
    private var nativeAd: j? = null

    /**
     * Showing only starts a request. Drawing happens later in renderAd, once nativeAd is set.
     */
    override fun showAd(activity: Activity,adInfo: AdInfo, listener: AdListener?){
        super.showAd(activity,adInfo, listener)
        requestAd(adInfo, listener)
    }

    override fun requestAd(adInfo: AdInfo, listener: AdListener?) {
        super.requestAd(adInfo, listener)
        // The listener is stored before any load callback can fire.
        this.listener = listener

        val videoOptionsBuilder = r_2.a()
        videoOptionsBuilder.a = true
        val videoOptions = r_2(videoOptionsBuilder, null)
        val adOptionsBuilder = n.f.b.d.a.u.c.a()
        adOptionsBuilder.e = videoOptions
        val adOptions = adOptionsBuilder.a()

        val adUnitId = getAdPosition(adInfo)
        val context: Context = appContext
        t_2.r(context, "context cannot be null")
        val adManager: mg2 = wg2.j.b
        val loaderImpl = qg2(adManager, context, adUnitId, sa()).b(context, false) as hh2

        val adLoadedListener = object : j.a {
            override fun a(ad: j) {
                // A result that arrives after the timeout is dropped. The flag is reset so the
                // next request starts clean.
                if(timedOut) {
                    timedOut = false
                    release()
                    return
                }
                // cancel() runs before the ad is stored and reported.
                cancel()
                nativeAd = ad
                listener?.onResult(ad, adInfo.ad_duration)
            }
        }
        // Each registration has its own try, so a RemoteException is logged and the remaining
        // setup still runs.
        try {
            loaderImpl.B2(y4(adLoadedListener))
        } catch (e1: RemoteException) {
            n.f.b.d.e.r.e.e4("Failed to add google native ad listener", e1)
        }

        val adListener = object : n.f.b.d.a.c() {
            override fun e() {
                listener?.onReady()
            }

            // Dismissal is reported first, then resources are released.
            override fun b() {
                listener?.onDismissed()
                release()
            }

            // A failure after the timeout is dropped the same way. Otherwise p0 is passed to the
            // listener unchanged.
            override fun c(p0: Int) {
                if(timedOut) {
                    timedOut = false
                    release()
                    return
                }
                cancel()
                listener?.onFailed(p0)
                release()
            }

            override fun p() {
                listener?.onShown()
            }
        }
        try {
            loaderImpl.D6(uf2(adListener))
        } catch (e1: RemoteException) {
            n.f.b.d.e.r.e.e4("Failed to set AdListener.", e1)
        }
        try {
            loaderImpl.a4(d2(adOptions))
        } catch (e1: RemoteException) {
            n.f.b.d.e.r.e.e4("Failed to specify native ad options", e1)
        }

        // adLoader stays null if building it throws.
        var adLoader: n.f.b.d.a.d? = null
        try {
            adLoader = n.f.b.d.a.d(context, loaderImpl.q2())
        } catch (e1: RemoteException) {
            n.f.b.d.e.r.e.V3("Failed to build AdLoader.", e1)
        }

        val requestBuilder = ej2()
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID")
        val unawareOptions = bj2(requestBuilder)

        try {
            adLoader!!.b.r4(dg2.a(adLoader.a, unawareOptions))
        } catch (e1: RemoteException) {
            n.f.b.d.e.r.e.V3("Failed to load ad.", e1)
        }
    }

    override fun renderAd(parent: ViewGroup?, state: Int) {
        // Nothing is drawn until an ad has loaded and a parent is given.
        if(nativeAd==null||parent==null) return
        parent.visibility = View.VISIBLE
        // The show event is logged before the layout is picked, so every state counts, including
        // unlisted ones.
        logShowEvent()
        when (state){
            // States 6 and 3 both use the shared banner inflater. State 8 uses the pause layout.
            // Any other state uses the template.
            6 -> {
                NativeAdInflater.inflate2(parent, nativeAd!!)
            }
            8->{
                val appContext: Context = parent.getContext().getApplicationContext()
                val inflater = LayoutInflater.from(appContext)
                // attachToRoot is true here, so inflate returns the parent, and adView is looked
                // up inside it.
                val adView = inflater.inflate(R.layout.ad_pause_video, parent, true).findViewById<UnifiedNativeAdView>(R.id.adView)

                adView.headlineView = adView.findViewById(R.id.ad_headline)
                adView.bodyView = adView.findViewById(R.id.ad_body)
                adView.mediaView = adView.findViewById(R.id.ad_media)

                (adView.headlineView as TextView).text = nativeAd!!.c()

                if(nativeAd!!.b() == null) {
                    adView.bodyView.visibility = View.INVISIBLE
                } else {
                    adView.bodyView.visibility = View.VISIBLE
                    (adView.bodyView as TextView).text = nativeAd!!.b()
                }

                adView.setNativeAd(nativeAd!!)
                if (parent.visibility != View.VISIBLE)
                    parent.visibility = View.VISIBLE

                val btnClose = parent.findViewById<View>(R.id.layoutClose)
                // The handler is set only once per close button, so later renders keep the first
                // handler.
                if (btnClose != null && !btnClose.hasOnClickListeners()) {
                    btnClose.setOnClickListener(object :View.OnClickListener {
                        override fun onClick(v: View?) {
                            MobclickAgent.onEvent(AnalysisContextHolder.analysisContext,
                                    "event_pauseAd","pause_cancel");
                            Log.d("analysis", "event_pauseAd" + " -> " + "pause_cancel")
                            // Closing only reports dismissal and leaves the view in place.
                            listener?.onDismissed()
                        }
                    })
                }
            }
            3 -> {
                NativeAdInflater.inflate2(parent, nativeAd!!)
            }
            else -> {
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
        // The property is copied to a local value so the null check and cast apply to one value.
        val ad = nativeAd
        if (ad != null) {
            val adToDestroy = ad as n4
            try {
                adToDestroy.a.destroy()
            } catch (e1: RemoteException) {
                n.f.b.d.e.r.e.V3("", e1)
            }
        }
    }
}
