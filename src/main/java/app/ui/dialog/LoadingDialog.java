/*
 * Dialog with no data of its own: on first show it inflates dialog_loading and blocks
 * outside-touch cancelling, and as in CommonDialog, bit 2 of i makes it use spinKit_dialog instead
 * of themeResId.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.databinding.LayoutResources;
import app.databinding.StyleResources;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId, int i) {
        super(context, (i & 2) != 0 ? StyleResources.spinKit_dialog : themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
