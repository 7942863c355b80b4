/*
 * Holds the views of a store selection screen. These are a HeadView header; a container, icon and
 * select text for the phone entry and the same for the out-store entry; the store name and info
 * texts; and the out entry's name and info texts. The subclass constructor finds them by id and
 * passes them here once. All eleven fields are final, so they keep those references for the
 * binding's lifetime. HeadView is a custom widget, and only its reference is kept.
 */
package app.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obleza.main.widget.HeadView;

public abstract class StoreSelectBinding extends ViewDataBinding {

    public final HeadView headView;

    public final TextView outInfoTv;

    public final ImageView outIconIv;

    public final TextView outNameTv;

    public final TextView outSelectCb;

    public final RelativeLayout outStoreRl;

    public final ImageView phoneIconIv;

    public final RelativeLayout phoneRl;

    public final TextView phoneSelectCb;

    public final TextView storeInfoTv;

    public final TextView storeNameTv;

    public StoreSelectBinding(Object component, View root, int localFieldCount, HeadView headView,
            TextView outInfoTv, ImageView outIconIv, TextView outNameTv, TextView outSelectCb,
            RelativeLayout outStoreRl, ImageView phoneIconIv, RelativeLayout phoneRl,
            TextView phoneSelectCb, TextView storeInfoTv, TextView storeNameTv) {
        super(component, root, localFieldCount);
        this.headView = headView;
        this.outInfoTv = outInfoTv;
        this.outIconIv = outIconIv;
        this.outNameTv = outNameTv;
        this.outSelectCb = outSelectCb;
        this.outStoreRl = outStoreRl;
        this.phoneIconIv = phoneIconIv;
        this.phoneRl = phoneRl;
        this.phoneSelectCb = phoneSelectCb;
        this.storeInfoTv = storeInfoTv;
        this.storeNameTv = storeNameTv;
    }

}
