/*
 * Holds the views of a share dialog: a title, a button row container, three buttons, a divider and
 * the root RelativeLayout. The subclass constructor locates them and passes them here once. The
 * root is kept as a field of this base type.
 */
package app.main.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ShareDialogBinding extends ViewDataBinding {

    public final Button cancelBtn;

    public final Button copyBtn;

    public final Button facebookBtn;

    public final LinearLayout shareLayout;

    public final RelativeLayout rootLayout;

    public final TextView dialogTitleTv;

    /**
     * Typed as plain View, so any view class can fill the divider slot.
     */
    public final View dividerView;

    public ShareDialogBinding(Object component, View root, int localFieldCount, Button cancelBtn,
            Button copyBtn, Button facebookBtn, LinearLayout shareLayout, RelativeLayout rootLayout,
            TextView dialogTitleTv, View dividerView) {
        super(component, root, localFieldCount);
        this.cancelBtn = cancelBtn;
        this.copyBtn = copyBtn;
        this.facebookBtn = facebookBtn;
        this.shareLayout = shareLayout;
        this.rootLayout = rootLayout;
        this.dialogTitleTv = dialogTitleTv;
        this.dividerView = dividerView;
    }

}
