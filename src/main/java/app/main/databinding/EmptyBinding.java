/*
 * Base type for a layout with no named views or variables; it only passes the root and field count
 * to ViewDataBinding.
 */
package app.main.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends ViewDataBinding {

    public EmptyBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

}
