/*
 * Holds the edit text, the cancel text view and the title container of a search title bar. The
 * subclass constructor sets each one once after locating it by id.
 */
package app.main.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class SearchTitleBinding extends ViewDataBinding {

    public final AppCompatEditText searchEditText;

    public final TextView cancelTv;

    public final RelativeLayout titleLayout;

    public SearchTitleBinding(Object component, View root, int localFieldCount,
            AppCompatEditText searchEditText, TextView cancelTv, RelativeLayout titleLayout) {
        super(component, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.cancelTv = cancelTv;
        this.titleLayout = titleLayout;
    }

}
