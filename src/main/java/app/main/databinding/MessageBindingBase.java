/*
 * Base data binding for message rows that holds an ImageView and two TextViews as final public
 * fields, which subclasses supply from the views they map.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageBindingBase extends ViewDataBinding {

    //region Fields

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView contentText;

    //endregion

    //region Constructors

    public MessageBindingBase(Object bindingComponent, View rootView, int localFieldCount,ImageView headImage,TextView timeText,TextView contentText) {
        // localFieldCount goes straight to ViewDataBinding; SystemMessageBinding passes 0.
        super(bindingComponent, rootView, localFieldCount);
        this.headImage=headImage;
        this.timeText=timeText;
        this.contentText=contentText;
    }

    //endregion
}
