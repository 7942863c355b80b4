/*
 * Holds a name text view, an icon image and a subtitle text view. A subclass that locates them in
 * the inflated layout sets them once through the constructor. No variable or binding logic is
 * declared here.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleIconBinding extends ViewDataBinding {

    public final TextView nameTv;

    public final ImageView iconImage;

    public final TextView subtitleTv;

    public TitleIconBinding(Object component, View root, int localFieldCount, TextView nameTv,
            ImageView iconImage, TextView subtitleTv) {
        super(component, root, localFieldCount);
        this.nameTv = nameTv;
        this.iconImage = iconImage;
        this.subtitleTv = subtitleTv;
    }

}
