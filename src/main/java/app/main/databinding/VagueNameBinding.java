/*
 * Holds one text view, vagueNameTv, set once by the subclass constructor after it finds the view
 * by id.
 */
package app.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class VagueNameBinding extends ViewDataBinding {

    public final TextView vagueNameTv;

    public VagueNameBinding(Object component, View root, int localFieldCount,
            TextView vagueNameTv) {
        super(component, root, localFieldCount);
        this.vagueNameTv = vagueNameTv;
    }

}
