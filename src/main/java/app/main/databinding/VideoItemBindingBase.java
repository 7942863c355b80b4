/*
 * Base data binding that holds five views of an item layout as final public fields, each assigned
 * once from what VideoItemBinding maps out of the layout. The parameter order is cover image, edit
 * frame, edit icon, name text and watch-time text. Any subclass must follow that order when it
 * passes its bindings array slots.
 */
package app.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBindingBase extends ViewDataBinding {

    //region Fields

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final FrameLayout editButtonLayout;

    @NonNull
    public final ImageView editButtonIcon;

    @NonNull
    public final TextView videoNameText;

    @NonNull
    public final TextView watchTimeText;

    //endregion

    //region Constructors

    public VideoItemBindingBase(Object bindingComponent, View rootView, int localFieldCount, ImageView coverImage, FrameLayout editButtonLayout, ImageView editButtonIcon, TextView videoNameText, TextView watchTimeText) {
        super(bindingComponent, rootView, localFieldCount);
        this.coverImage = coverImage;
        this.editButtonLayout = editButtonLayout;
        this.editButtonIcon = editButtonIcon;
        this.videoNameText = videoNameText;
        this.watchTimeText = watchTimeText;
    }

    //endregion
}
