package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.util.ImageLoader;

@SuppressWarnings("unchecked")
public class ItemBindingImpl extends ItemBinding {

    public long dirtyFlags = -1L;

    public ItemBindingImpl(@Nullable final m.l.d component, @NonNull final View root) {
        // No id map: all five views sit in slots 0 to 4, with itemRoot as the root at 0.
        this(component, root, ViewDataBinding.g(component, root, 5, null));
    }

    private ItemBindingImpl(final m.l.d component, final View root, final Object[] bindings) {
        // Index order is cover 1, info 2, subtitle 3, title 4, which differs from the parameter
        // order.
        super(component, root,0
                ,(ImageView) bindings[1]
                ,(ConstraintLayout) bindings[0]
                ,(TextView) bindings[4]
                ,(TextView) bindings[3]
                ,(TextView) bindings[2]);
        this.coverImage.setTag(null);
        this.itemRoot.setTag(null);
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.infoTv.setTag(null);
        root.setTag(m.l.g.a.dataBinding, this);
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask, so the first a() does not return early.
            dirtyFlags = 0x2L;
        }
        i();
    }

    @Override
    public void a() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        final ImageView coverImage = this.coverImage;
        final ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageLoader.loadImage(coverImage, null);
        l.a.b.b.a.l0(this.titleTv, (String)null);
        l.a.b.b.a.l0(this.subtitleTv, (String)null);
        this.infoTv.getResources();
        throw null;
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
}
