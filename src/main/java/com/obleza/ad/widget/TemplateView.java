/*
 * Shows one UnifiedNativeAd in child views that are looked up once, after inflation. setNativeAd
 * fills each asset, registers each view with the UnifiedNativeAdView, and hands the ad over only
 * at the end. The template works only when inflated from a layout. Created in code, it never runs
 * onFinishInflate, so nativeAdView stays null and setNativeAd does nothing.
 */
package com.obleza.ad.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import ad.multiple.ResourceIds;

/**
 * A native-ad template (after Google's native templates): its children, declared in the layout
 * that holds it, are looked up by the ids of ResourceIds, and setNativeAd fills them from one ad.
 */
public class TemplateView extends FrameLayout {
    /**
     * Each field is null until onFinishInflate runs, and stays null if the layout lacks that id.
     * Only nativeAdView and tertiaryView are checked before use.
     */
    private UnifiedNativeAdView nativeAdView;
    private TextView primaryView;
    private TextView secondaryView;
    private TextView tertiaryView;
    private RatingBar ratingBar;
    private ImageView iconView;
    private MediaView mediaView;
    private Button callToActionView;

    /**
     * Used from code this constructor inflates nothing, so the fields stay null and setNativeAd
     * returns early.
     */
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nativeAdView = findViewById(ResourceIds.native_ad_view);
        primaryView = findViewById(ResourceIds.primary);
        secondaryView = findViewById(ResourceIds.secondary);
        tertiaryView = findViewById(ResourceIds.tertiary);
        ratingBar = findViewById(ResourceIds.rating_bar);
        iconView = findViewById(ResourceIds.icon);
        mediaView = findViewById(ResourceIds.media_view);
        callToActionView = findViewById(ResourceIds.cta);
    }

    /** Headline, advertiser (or the star rating when it has one), body, icon and action of the ad. */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // With no ad, or before inflation, the views keep whatever they showed last.
        if (nativeAd == null || nativeAdView == null) {
            return;
        }
        nativeAdView.setHeadlineView(primaryView);
        nativeAdView.setMediaView(mediaView);
        nativeAdView.setCallToActionView(callToActionView);
        primaryView.setText(nativeAd.getHeadline());
        callToActionView.setText(nativeAd.getCallToAction());

        // The rating bar and the advertiser text share a slot. A rating of 4.5 shows the bar at
        // 4.5 and hides the text. A null or 0 rating shows the advertiser instead, or hides the
        // text when the advertiser is empty.
        Double rating = nativeAd.getStarRating();
        if (rating != null && rating > 0) {
            secondaryView.setVisibility(GONE);
            ratingBar.setVisibility(VISIBLE);
            ratingBar.setRating(rating.floatValue());
            nativeAdView.setStarRatingView(ratingBar);
        } else {
            String advertiser = nativeAd.getAdvertiser();
            secondaryView.setText(advertiser);
            secondaryView.setVisibility(TextUtils.isEmpty(advertiser) ? GONE : VISIBLE);
            ratingBar.setVisibility(GONE);
            nativeAdView.setAdvertiserView(secondaryView);
        }

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            iconView.setVisibility(VISIBLE);
            iconView.setImageDrawable(icon.getDrawable());
        } else {
            iconView.setVisibility(GONE);
        }
        // The icon view is registered even when hidden.
        nativeAdView.setIconView(iconView);

        // The body view may be absent from the layout, so it is filled and registered only when
        // found.
        if (tertiaryView != null) {
            tertiaryView.setText(nativeAd.getBody());
            nativeAdView.setBodyView(tertiaryView);
        }
        // This runs after every asset view above is registered, so the ad is bound to the full
        // set.
        nativeAdView.setNativeAd(nativeAd);
    }

}
