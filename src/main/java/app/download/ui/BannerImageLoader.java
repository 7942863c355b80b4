/*
 * Supplies the banner's page views: each page inflates the banner item layout and, when the page
 * object is a Carousel, loads its picture into the page's image view.
 */
package app.download.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.obleza.db.entity.Carousel;

import app.main.ui.ViewIds;
import app.main.ui.LayoutRes;
import app.util.ImageLoader;
import app.banner.lib.widget.ViewFactory;

public final class BannerImageLoader implements ViewFactory {
    @Override
    public View createView(Context context, int i, Object obj) {
        // The layout is inflated before the null checks, so a null page object still yields an
        // empty page view rather than no view.
        View inflate = LayoutInflater.from(context).inflate(LayoutRes.item_banner, null);
        if (!(context == null || obj == null)) {
            View findViewById = inflate.findViewById(ViewIds.iv_banner);
            ImageView imageView = (ImageView) findViewById;
            if (obj instanceof Carousel) {
                ImageLoader.INSTANCE.loadImageWithRatio(imageView, ((Carousel) obj).getPic());
            }
        }
        return inflate;
    }
}
