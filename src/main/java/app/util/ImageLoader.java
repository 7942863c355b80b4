package app.util;

import android.content.res.Resources;
import android.widget.ImageView;

import com.obleza.common.base.BaseApplication;

import app.databinding.DimenResources;
import app.databinding.DrawableResources;
import s.p.c.g;

public final class ImageLoader {

    public static final ImageLoader INSTANCE = null;

    /**
     * Shared defaults built from DefaultOptions and read through getRequestOptions.
     */
    public static final s.c requestOptions = n.f.c.r.j.J0(DefaultOptions.INSTANCE);

    public static final void loadImage(ImageView imageView, String url) {
        // A null view or context is a no-op. Load failures are only logged.
        if (imageView != null && imageView.getContext() != null) {
            try {
                Resources resources = imageView.getResources();
                // The target size comes from the d_94 and d_54 dimensions of the view's resources.
                g.d(((n.c.a.h) n.c.a.c.d(imageView.getContext()).m(url).C_2(getRequestOptions()).L(n.c.a.n.v.e.c.b(600)).p(resources.getDimensionPixelSize(DimenResources.d_94), resources.getDimensionPixelSize(DimenResources.d_54))).G(imageView), "Glide.with(view.context)\u2026              .into(view)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final void loadImageWithRatio(ImageView imageView, String url) {
        g.e(imageView, "view");
        try {
            // 551 and 287 are fixed values passed as the override width and height; they are not
            // scaled by density.
            g.d(((n.c.a.h) ((n.c.a.h) n.c.a.c.d(imageView.getContext()).m(url).C_2(getRequestOptions()).c()).p(551, 287)).L(n.c.a.n.v.e.c.b(600)).G(imageView), "Glide.with(view.context)\u2026              .into(view)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadImageWithDimens(ImageView imageView, String url) {
        g.e(imageView, "view");
        try {
            // These dimensions come from the application context's resources, not the view's.
            int it = BaseApplication.getAppContext().getResources().getDimensionPixelSize(DimenResources.d_100);
            int it2 = BaseApplication.getAppContext().getResources().getDimensionPixelSize(DimenResources.d_150);
            g.d(((n.c.a.h) n.c.a.c.d(imageView.getContext()).m(url).C_2(getRequestOptions()).p(it, it2)).L(n.c.a.n.v.e.c.b(600)).G(imageView), "Glide.with(view.context)\u2026              .into(view)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void loadHeaderImage(ImageView imageView, String url) {
        if (imageView != null && imageView.getContext() != null) {
            try {
                // Uses its own options with ic_header_default instead of the shared defaults.
                n.c.a.r.f options = (n.c.a.r.f) ((n.c.a.r.f) new n.c.a.r.f().i(DrawableResources.ic_header_default).q(DrawableResources.ic_header_default).c()).g(n.c.a.n.t.k_2.c_3);
                g.d(options, "RequestOptions()\n       \u2026kCacheStrategy.AUTOMATIC)");
                g.d(((n.c.a.h) ((n.c.a.h) n.c.a.c.d(imageView.getContext()).m(url).C_2(options).d()).L(n.c.a.n.v.e.c.b(600)).g(n.c.a.n.t.k_2.c_3)).G(imageView), "Glide.with(view.context)\u2026              .into(view)");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final n.c.a.r.f getRequestOptions() {
        return (n.c.a.r.f) requestOptions.getValue();
    }


}
