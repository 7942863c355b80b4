/*
 * Holds the cover image, root layout and three text views of an item card. The concrete subclass
 * locates them through layout tags and passes them here once. On each binding pass it writes the
 * cover and the three texts.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    public final ImageView coverImage;

    public final ConstraintLayout itemRoot;

    public final TextView titleTv;

    public final TextView subtitleTv;

    public final TextView infoTv;

    public ItemBinding(Object component, View root, int localFieldCount, ImageView coverImage,
            ConstraintLayout itemRoot, TextView titleTv, TextView subtitleTv, TextView infoTv) {
        super(component, root, localFieldCount);
        this.coverImage = coverImage;
        this.itemRoot = itemRoot;
        this.titleTv = titleTv;
        this.subtitleTv = subtitleTv;
        this.infoTv = infoTv;
    }

}
