/*
 * Shows a fixed layout with cancel and confirm buttons in a window sized 300 by 230 dp. Cancel
 * dismisses the dialog and finishes the activity behind its context. Confirm forwards the tap to
 * noDoubleClickListener, which callers set after construction. Touches outside do not close the
 * dialog, and the theme is chosen from the constructor's mask.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import app.main.ui.LayoutRes;
import app.main.ui.StyleRes;
import app.main.ui.ViewIds;
import app.ui.base.OnNoDoubleClickListener;
import app.util.ActivityUtilsKt;
import app.util.CommonUtils;

/**
 * 奖励广告弹框
 */
public final class RewardAdDialog extends Dialog {

    //region Fields

    public OnNoDoubleClickListener noDoubleClickListener;

    //endregion

    //region Constructors

    public RewardAdDialog(@NonNull Context context, int themeResId, int defaultsMask) {
        super(context, resolveTheme(themeResId, defaultsMask));
    }

    // Bit 2 of the mask selects the default dialog theme
    private static int resolveTheme(int themeResId, int defaultsMask){
        int resId=themeResId;
        // Only the flag with value 2 counts: a mask of 2 or 3 picks spinKit_dialog, while 0 or 1
        // keeps themeResId.
        if ((defaultsMask & 2)!=0){
            resId=StyleRes.spinKit_dialog;
        }
        return resId;
    }

    //endregion

    //region Methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_download_reward_ad);
        setCanceledOnTouchOutside(false);

        findViewById(ViewIds.btn_cancel).setOnClickListener(v -> {
            dismiss();

            // Finishing happens after dismiss, and only when the context resolves to an Activity.
            final Activity activity = ActivityUtilsKt.getActivity(getContext());
            if (activity!=null) {
                activity.finish();
            }
        });

        findViewById(ViewIds.btn_confirm).setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.dispatchClick(this, v);
            }

            @Override
            public void onNoDoubleClick(View v) {
                // With no listener set, a confirm tap has no effect.
                if (noDoubleClickListener!=null){
                    noDoubleClickListener.onNoDoubleClick(v);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        final Context context=getContext();
        final Resources resources=context.getResources();
        // dp to px
        final int height= (int) (230.0F * resources.getDisplayMetrics().density + 0.5F);
        final int width= (int) (300.0F * resources.getDisplayMetrics().density + 0.5F);
        final Window window=getWindow();
        // When getWindow() returns null, the dialog keeps its default size.
        if (window!=null) {
            window.setLayout(width, height);
        }
    }

    //endregion

}
