/*
 * Base data binding that keeps the TextView supplied by SourceUrlBinding and passes the rest to
 * ViewDataBinding.
 */
package app.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SourceUrlBindingBase extends ViewDataBinding {

    //region Fields

    @NonNull
    public final TextView urlText;

    //endregion

    //region Constructors

    public SourceUrlBindingBase(Object bindingComponent, View rootView, int localFieldCount, TextView urlText) {
        super(bindingComponent, rootView, localFieldCount);
        this.urlText = urlText;
    }

    //endregion
}
