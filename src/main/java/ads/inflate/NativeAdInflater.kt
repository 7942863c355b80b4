/*
 * Builds the shared native banner view for a loaded UnifiedNativeAd. inflate2 inflates
 * R.layout.ad_banner, registers its asset views, fills in headline, body, icon and advertiser,
 * binds the ad and adds the view to the given parent. The banner's cancel button destroys the ad,
 * removes the view and hides the parent.
 */
package ads.inflate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.obleza.ad.R
import com.google.android.gms.ads.formats.UnifiedNativeAd

object NativeAdInflater {
    @JvmStatic
    fun inflate2(parent: ViewGroup, nativeAd: UnifiedNativeAd):UnifiedNativeAdView {
        val appContext: Context = parent.getContext().getApplicationContext()
        val inflater = LayoutInflater.from(appContext)
        // The view is inflated unattached so it can be filled before being added at the end; the
        // cast requires the layout root to be a UnifiedNativeAdView.
        val adView = inflater.inflate(R.layout.ad_banner, parent, false)  as UnifiedNativeAdView

        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        // The layout must contain btn_ad_cancel, otherwise the !! throws.
        val btnCancel: View = adView.findViewById(R.id.btn_ad_cancel)!!
        btnCancel.visibility = View.VISIBLE
        btnCancel.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                nativeAd.destroy()
                // The view is removed and the parent hidden.
                parent.removeView(adView)
                parent.visibility = View.GONE
            }
        })

        (adView.headlineView as TextView).text = nativeAd.headline

        // A missing body or advertiser keeps its space with INVISIBLE, while a missing icon
        // collapses with GONE.
        if(nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            val icon = nativeAd.icon
            (adView.iconView as ImageView).setImageDrawable(
                    icon.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }

        // The ad is bound after the asset views are registered and filled; the parent is shown
        // again if an earlier cancel hid it, then the view is added.
        adView.setNativeAd(nativeAd)
        if (parent.visibility != View.VISIBLE)
            parent.visibility = View.VISIBLE
        parent.addView(adView)
        return adView
    }
}
