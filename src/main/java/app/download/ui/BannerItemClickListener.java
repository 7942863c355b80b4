/*
 * Handles clicks on banner pages by looking up the clicked carousel in the fragment's banner list
 * and routing it either to the video detail route or to an outside URL, then calling
 * TabAnalysis.sendEvent.
 */
package app.download.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obleza.common.base.BaseApplication;
import com.obleza.db.entity.Carousel;
import com.obleza.main.model.TabAnalysis;

import app.banner.lib.widget.OnPageItemClickListener;

public final class BannerItemClickListener implements OnPageItemClickListener {

    public final RecommendFragment fragment;

    @Override
    public final void onPageItemClick(View view, int i) {
        // Positions at or beyond the banner list size are ignored, so a click never indexes past
        // the list and sends no event.
        if (RecommendFragment.getBannerList(fragment).size() > i) {
            // Carousels without a url open the video detail page, others open the url
            if (TextUtils.isEmpty(((Carousel) RecommendFragment.getBannerList(fragment).get(i)).getUrl()))
            {
                // The carousel id is passed as videoId; the URL branch below is taken for any
                // carousel with non-empty URL text.
                ARouter.getInstance().build("/activity_main_module/videodetail").withLong("videoId", ((Carousel) RecommendFragment.getBannerList(fragment).get(i)).getId()).navigation();
            }
            else
            {
                String url = ((Carousel) RecommendFragment.getBannerList(fragment).get(i)).getUrl();
                if (!TextUtils.isEmpty(url))
                {
                    // The VIEW intent is started from the application context rather than an
                    // activity, with the flags set below, and the parsed URL as its data.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setFlags(268435456);
                    intent.setData(Uri.parse(url));
                    BaseApplication.getApplication().startActivity(intent);
                }
            }
            // Reached for both branches, so each handled click calls sendEvent once.
            TabAnalysis.sendEvent();
        }

    }

    public BannerItemClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
