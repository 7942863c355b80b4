/*
 * Click listener contract whose implementers supply onNoDoubleClick; its nested Holder singleton
 * carries one static lastClickTime shared by every implementer, reachable through the companion
 * constant.
 */
package app.ui.base;

import android.view.View;

public interface OnNoDoubleClickListener extends View.OnClickListener {

    final class Holder {
        public static long lastClickTime;
        public static final OnNoDoubleClickListener.Holder INSTANCE;

        static {
            final OnNoDoubleClickListener.Holder holder = new OnNoDoubleClickListener.Holder();
            INSTANCE = holder;
        }
    }

    OnNoDoubleClickListener.Holder companion = OnNoDoubleClickListener.Holder.INSTANCE;

    void onNoDoubleClick(View view);
}
