package ads.inflate

import android.content.Context
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.obleza.ad.R
import n.f.b.d.a.u.j
import n.f.b.d.e.r.e
import n.f.b.d.h.a.m2
import n.f.b.d.h.a.n4

object NativeAdInflater {
    @JvmStatic
    fun inflate2(parent: ViewGroup, nativeAd: j):UnifiedNativeAdView {
        val appContext: Context = parent.getContext().getApplicationContext()
        val inflater = LayoutInflater.from(appContext)
        // Not attached here. The view is added to the parent only after it is filled.
        val adView = inflater.inflate(R.layout.ad_banner, parent, false)  as UnifiedNativeAdView

        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        val btnCancel: View = adView.findViewById(R.id.btn_ad_cancel)
        btnCancel.visibility = View.VISIBLE
        btnCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The close button assumes the ad is an n4; any other type throws here.
                val adToDestroy = nativeAd as n4
                try {
                    adToDestroy.a.destroy()
                } catch (e1: RemoteException) {
                    e.V3("", e1)
                }
                // The view is removed and the parent hidden even when destroy() throws.
                parent.removeView(adView)
                parent.visibility = View.GONE
            }
        })

        (adView.headlineView as TextView).text = nativeAd.c()

        // A missing body stays INVISIBLE and keeps its space. A missing icon uses GONE, so its
        // space collapses.
        if(nativeAd.b() == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.b()
        }

        val nativeAdImpl = nativeAd as n4
        if (nativeAdImpl.c == null) {
            adView.iconView.visibility = View.GONE
        } else {
            val icon: m2 = nativeAdImpl.c
            (adView.iconView as ImageView).setImageDrawable(
                    icon.b_3)
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.a() == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.a()
            adView.advertiserView.visibility = View.VISIBLE
        }

        // setNativeAd runs only after every asset view is assigned and filled.
        adView.setNativeAd(nativeAd)
        // An earlier cancel may have hidden the parent, so it is shown again before the view is
        // added.
        if (parent.visibility != View.VISIBLE)
            parent.visibility = View.VISIBLE
        parent.addView(adView)
        return adView
    }
}
