/*
 * Binds an item card whose five views are all found through layout tags, with no id map. The
 * constructor and invalidateAll set 0x2 and request a rebind. executeBindings() takes and clears
 * the mask. When a bit in 0x3 is set, it passes null to the image loader for the cover and to each
 * text view.
 */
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

    public ItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent component, @NonNull final View root) {
        // Five slots: 0 is the root, 1 the cover, 2 the info text, 3 the subtitle and 4 the title.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, null));
    }

    private ItemBindingImpl(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root,0
                ,(ImageView) bindings[1]
                ,(ConstraintLayout) bindings[0]
                ,(TextView) bindings[4]
                ,(TextView) bindings[3]
                ,(TextView) bindings[2]);
        // Each view was found by its binding tag, so each tag is cleared here.
        this.coverImage.setTag(null);
        this.itemRoot.setTag(null);
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.infoTv.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // 0x2 lies inside the 0x3 mask, so the first executeBindings() does not return early.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With no bit of 0x3 set nothing is written, so an extra pass leaves the views untouched.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        final ImageView coverImage = this.coverImage;
        final ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageLoader.loadImage(coverImage, null);
        // A null text leaves each view showing nothing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, (String)null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleTv, (String)null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTv, (String)null);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings() zeroes the
            // mask.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted, so the values written never change.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
