/*
 * Tries a list of ad configurations in order until one loads. load copies the AdInfo list into the
 * cacheAds queue. loadNextAd takes the head, picks an adapter by ad_type, and starts it with a
 * MultipleAdListener that calls loadNextAd again on failure. currentSource, adType and
 * loadStartTime describe the most recent attempt, and listener receives the final result. show and
 * the static showAd render the current source, clearAds releases it, and reportLoadResult and
 * reportRequestTimes record analytics events whose name depends on adType.
 */
package ad.multiple;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.obleza.db.entity.AdContent;
import com.obleza.db.entity.AdInfo;

import ads.admob.AdMobNativeAd;
import ads.admob.AppOpenAdAdapter;
import ads.admob.BannerAdAdapter;
import ads.admob.InterstitialAdAdapter;
import ads.admob.RewardedAdAdapter;
import ads.base.AdListener;
import analytics.AnalysisContextHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class MultipleAdLoader {
    public static Context context;
    /**
     * Set from the current AdInfo's ad_type; it selects both the adapter and the analytics event
     * name.
     */
    public int adType;
    /**
     * Final receiver of results; load sets it.
     */
    public AdListener listener;

    /**
     * Adapter for the current attempt; the field stays set after clearAds releases it.
     */
    public ads.base.MultipleAdLoader currentSource;
    public AdListener innerListener;
    /**
     * Queue of AdInfo entries not yet tried; loadNextAd removes from the front.
     */
    public ArrayList<AdInfo> cacheAds = new ArrayList<>();

    public AdContent adContent;

    /**
     * SystemClock.uptimeMillis at the start of the current attempt; 0 means no attempt has
     * started, and then no duration is reported.
     */
    public long loadStartTime;

    public static final void reportLoadResult(MultipleAdLoader loader, int result) {
        HashMap<String, String> params = new HashMap<>();
        if (loader.loadStartTime > 0) {
            long duration = SystemClock.uptimeMillis() - loader.loadStartTime;
            String duration2;
            if (duration >= 30000) {
                duration2 = "30s+";
            } else {
                // Bucket the load duration into 30 ms wide ranges
                long start = (duration / ((long) 30)) * 30;
                long end = start + 30;
                // Example: 47 ms gives start 30 and end 60, reported as 30-60ms; 1234 ms gives
                // start 1230 and end 1260, reported as 1.23-1.26s.
                if (start < 1000) {
                    duration2 = String.format(Locale.getDefault(), "%d-%d%s", Arrays.copyOf(new Object[]{Long.valueOf(start), Long.valueOf(end), "ms"}, 3));
                } else {
                    // setScale(2, 4) rounds half up to two decimals.
                    String startText = new BigDecimal(((float) start) / 1000.0f).setScale(2, 4).toString();
                    String endText = new BigDecimal(((float) end) / 1000.0f).setScale(2, 4).toString();
                    duration2 = String.format(Locale.getDefault(), "%s-%s%s", Arrays.copyOf(new Object[]{startText, endText, "s"}, 3));
                }
            }
            params.put("adLoadDuration", duration2);
        }
        // Result codes: 0 is ok, 13 is timeout, and any other code is fail.
        params.put("adLoadResult", result != 0 ? result != 13 ? "fail" : "timeout" : "ok");
        String eventName = loader.getEventName();
        Context context = AnalysisContextHolder.analysisContext;
        MobclickAgent.onEvent(context, eventName, params);
        Log.d("analysis", eventName + " -> " + params);
    }

    public static void showAd(MultipleAdLoader loader, ViewGroup adContainer, int i, int i2) {
        // If bit 2 of i2 is set, i becomes -1; e.g. i2 = 2 renders with -1, while i2 = 1 keeps i.
        // The source renders with a null container.
        if ((i2 & 2) != 0) {
            i = -1;
        }
        ads.base.MultipleAdLoader source = loader.currentSource;
        if (source != null) {
            source.renderAd(null, i);
        }
    }

    public final void reportRequestTimes() {
        String eventName = getEventName();
        Context context = AnalysisContextHolder.analysisContext;
        MobclickAgent.onEvent(context, eventName, "adRequestTimes");
        Log.d("analysis", eventName + " -> adRequestTimes");
    }

    /**
     * Empties the queue so no further fallback runs, then releases the current source and drops
     * its listener; listener and currentSource stay set.
     */
    public final void clearAds() {
        this.cacheAds.clear();
        ads.base.MultipleAdLoader source = this.currentSource;
        if (source != null) {
            source.release();
        }
        this.innerListener = null;
    }

    public final void loadNextAd(Activity activity) {
        try {
            if (this.cacheAds.size() > 0) {
                // The head is removed before the source starts, so a retry from MultipleAdListener
                // moves on to the next entry.
                AdInfo ad = this.cacheAds.remove(0);
                AdInfo ad2 = ad;
                Log.d("ad", "MultipleAd -> remove头部第一个广告内容，剩余 " + this.cacheAds.size() + " 个广告, type=" + ad2.ad_type + ", advertiser=" + ad2.advertiser + ", timeout=" + ad2.timeout);
                this.adType = ad2.ad_type;
                // ad_type 2 uses AdMobNativeAd, 4 InterstitialAdAdapter, 5 RewardedAdAdapter, 6
                // BannerAdAdapter and 7 AppOpenAdAdapter; any other value, e.g. 3 or 9, falls back
                // to BannerAdAdapter.
                this.currentSource = ad2.ad_type != 2 ? ad2.ad_type != 4 ? ad2.ad_type != 5 ? ad2.ad_type != 6 ? ad2.ad_type != 7 ? new BannerAdAdapter() : new AppOpenAdAdapter() : new BannerAdAdapter() : new RewardedAdAdapter() : new InterstitialAdAdapter() : new AdMobNativeAd();
                // A new listener per attempt ties the source's callbacks to this loader and keeps
                // the Activity for the next fallback.
                this.innerListener = new MultipleAdListener(this, activity);
                // The timestamp is taken before the request so reportLoadResult measures this
                // attempt alone.
                this.loadStartTime = SystemClock.uptimeMillis();
                reportRequestTimes();
                // Without an Activity the source loads through requestAd() instead of
                // showAd().
                if (activity == null) {
                    ads.base.MultipleAdLoader source = this.currentSource;
                    if (source != null) {
                        source.requestAd(ad2, this.innerListener);
                    }
                } else {
                    ads.base.MultipleAdLoader source2 = this.currentSource;
                    if (source2 != null) {
                        source2.showAd(activity, ad2, this.innerListener);
                    }
                }
            } else {
                // Reached when loadNextAd runs with an empty queue, e.g. when load was given an
                // empty AdInfo list; after a failure, MultipleAdListener handles the empty queue
                // itself.
                Log.d("ad", "MultipleAd -> 所有广告都尝试失败，返回失败回调");
                AdListener adListener = this.listener;
                if (adListener != null) {
                    adListener.onFailed(1);
                }
            }
        } catch (Exception e2) {
            // Any exception while creating or starting a source ends the chain with code 1 instead
            // of trying the next entry.
            e2.printStackTrace();
            AdListener adListener2 = this.listener;
            if (adListener2 != null) {
                adListener2.onFailed(1);
            }
        }
    }

    public final String getEventName() {
        String eventName;
        // Example: 4 gives event_interstitial_ad, while the default 0 or any value above 9 gives
        // event_unknown_ad.
        switch (this.adType) {
            case 1:
                eventName = "event_nativeListAd";
                break;
            case 2:
                eventName = "event_nativeVideoAd";
                break;
            case 3:
                eventName = "event_nativeBannerAd";
                break;
            case 4:
                eventName = "event_interstitial_ad";
                break;
            case 5:
                eventName = "event_rewarded_ad";
                break;
            case 6:
                eventName = "event_bannerAd";
                break;
            case 7:
                eventName = "event_openAd";
                break;
            case 8:
                eventName = "event_pauseAd";
                break;
            case 9:
                eventName = "event_instream_ad";
                break;
            default:
                eventName = "event_unknown_ad";
                break;
        }
        return eventName;
    }

    public final void load(AdContent adContent, AdListener listener, Activity activity) {
        // Without a listener the call does nothing.
        if (listener == null) {
            return;
        }
        // adContent must not be null, since adInfo is read from it before any check.
        ArrayList<AdInfo> adInfo = adContent.adInfo;
        // A null list fails at once with code 1 and leaves earlier state unchanged.
        if (adInfo == null) {
            listener.onFailed(1);
            return;
        }
        this.adContent = adContent;
        this.listener = listener;
        if (adContent != null && adInfo != null) {
            // The queue is refilled from scratch, so entries left from an earlier load are
            // discarded; entries are copied in, so removing them later does not shrink the
            // caller's list.
            this.cacheAds.clear();
            if (adInfo.size() > 0) {
                this.cacheAds.addAll(adInfo);
            }
        }
        // An empty list reaches loadNextAd with an empty queue and fails there with code 1.
        loadNextAd(activity);
    }

    /**
     * Renders the current source into the container, and does nothing before the first attempt.
     */
    public final void show(ViewGroup adContainer, int adfinish) {
        ads.base.MultipleAdLoader source = this.currentSource;
        if (source != null) {
            source.renderAd(adContainer, adfinish);
        }
    }
}
