/*
 * Confirm dialog filled from fields that setContent stores. Android runs onCreate once, on the
 * first show, and only then copies those fields into the dialog_common views, so setContent must
 * come before show and later changes are not displayed. A null listener hides its button, an empty
 * title hides the title view, and empty button texts keep the layout's own labels. onStart fixes
 * the window to 300 by 204 dp and turns off cancelling by outside touch.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.databinding.IdResources;
import app.databinding.LayoutResources;
import app.databinding.StyleResources;
import kotlin.jvm.internal.Intrinsics;

public final class CommonDialog extends Dialog {

    // When (i & 2) != 0 the default spinKit_dialog theme replaces themeResId.
    public CommonDialog(Context context, int themeResId, int i) {
        super(context, (i & 2) != 0 ? StyleResources.spinKit_dialog : themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public String cancelText;
    public String confirmText;
    public String message;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;
    public String title;

    public final void setContent(String title, String msg, String confirmText,
                                 View.OnClickListener confirmListener, String cancelText,
                                 View.OnClickListener cancelListener) {
        // Only msg must be non-null; title, texts and listeners may be null, and each null changes
        // what onCreate displays.
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.cancelText = cancelText;
        this.title = title;
        this.message = msg;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.dialog_common);
        // TextUtils.isEmpty treats null and the empty string alike, so either hides the title.
        if (TextUtils.isEmpty(this.title)) {
            TextView tv_dialog_title = findViewById(IdResources.tv_dialog_title);
            Intrinsics.checkNotNullExpressionValue(tv_dialog_title, "tv_dialog_title");
            tv_dialog_title.setVisibility(View.GONE);
        } else {
            TextView tv_dialog_title2 = findViewById(IdResources.tv_dialog_title);
            Intrinsics.checkNotNullExpressionValue(tv_dialog_title2, "tv_dialog_title");
            tv_dialog_title2.setText(this.title);
        }
        TextView tv_dialog_msg = findViewById(IdResources.tv_dialog_msg);
        Intrinsics.checkNotNullExpressionValue(tv_dialog_msg, "tv_dialog_msg");
        tv_dialog_msg.setText(this.message);
        if (!TextUtils.isEmpty(this.confirmText)) {
            Button btn_confirm = findViewById(IdResources.btn_confirm);
            Intrinsics.checkNotNullExpressionValue(btn_confirm, "btn_confirm");
            btn_confirm.setText(this.confirmText);
        }
        if (!TextUtils.isEmpty(this.cancelText)) {
            Button btn_cancel = findViewById(IdResources.btn_cancel);
            Intrinsics.checkNotNullExpressionValue(btn_cancel, "btn_cancel");
            btn_cancel.setText(this.cancelText);
        }
        // Visibility follows the listener, not the text: a confirm text with a null listener still
        // hides the button.
        if (this.confirmListener == null) {
            Button btn_confirm2 = findViewById(IdResources.btn_confirm);
            Intrinsics.checkNotNullExpressionValue(btn_confirm2, "btn_confirm");
            btn_confirm2.setVisibility(View.GONE);
        } else {
            Button btn_confirm3 = findViewById(IdResources.btn_confirm);
            // The listener is attached as is, so a click does not dismiss the dialog unless the
            // listener does it.
            btn_confirm3.setOnClickListener(this.confirmListener);
        }
        if (this.cancelListener == null) {
            Button btn_cancel2 = findViewById(IdResources.btn_cancel);
            Intrinsics.checkNotNullExpressionValue(btn_cancel2, "btn_cancel");
            btn_cancel2.setVisibility(View.GONE);
            // Returning here skips attaching a cancel listener to the hidden button.
            return;
        }
        findViewById(IdResources.btn_cancel).setOnClickListener(this.cancelListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Converts dp to pixels with rounding: at density 2.75, 204 dp gives 561.5, truncated to
        // 561 px, and 300 dp gives 825 px.
        final int height = (int) (204.0F * getContext().getResources().getDisplayMetrics().density + 0.5f);
        final int width = (int) (300.0F * getContext().getResources().getDisplayMetrics().density + 0.5f);
        Window window = getWindow();
        Intrinsics.checkNotNull(window);
        window.setLayout(width, height);
        setCanceledOnTouchOutside(false);
    }
}
