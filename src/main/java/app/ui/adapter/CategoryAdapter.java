/*
 * Shows category models in a RecyclerView with two kinds of row. Rows whose ad-info collection is
 * non-empty get an ad layout, and all other rows get a data-bound item with an image and a click
 * handler. getItemViewType picks the kind, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder fills in only the non-ad rows. Clicks are reported through the public
 * clickListener, which may be left null.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;
import app.main.ui.LayoutRes;
import app.main.callback.IdNameCallback;
import app.main.databinding.CommonItemBinding;
import com.obleza.db.entity.CommonModel;

import java.util.ArrayList;
import java.util.Collection;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is stored as-is, not copied, and the adapter reads it again on every count
     * and bind call.
     */
    public final ArrayList<CommonModel> categories;
    /**
     * This is read when a click happens, not when the row is bound, so setting it after binding
     * still takes effect.
     */
    public IdNameCallback clickListener;

    /**
     * Holds an ad row. It keeps no binding, and onBindViewHolder puts no data into it.
     */
    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View view) {
            super(view);
        }
    }

    public CategoryAdapter(ArrayList<CommonModel> categorys) {
        this.categories = categorys;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.categories.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i) {
        // Items carrying ad info use the ad layout (type 1), the rest the recommend layout (type 0)
        Collection<?> adInfo = this.categories.get(i).getAdInfo();
        // A null or empty collection both give type 0. For example, an item with one ad entry
        // gives type 1.
        return !(adInfo == null || adInfo.isEmpty()) ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) == 0) {
            Object obj = this.categories.get(i);
            CommonModel commonModel = (CommonModel) obj;
            // The cast holds because onCreateViewHolder creates a RecommendViewHolder for type 0.
            // A null binding skips the row entirely.
            CommonItemBinding commonItemBinding = ((RecommendViewHolder) holder).binding;
            if (commonItemBinding != null) {
                commonItemBinding.setModel(commonModel);
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                ImageView imageView = commonItemBinding.ivRecommend;
                // The image comes from the model's pic value and is loaded into the item's
                // recommend ImageView.
                ImageLoader.loadImageWithDimens(imageView, commonModel.getPic());
                // Each bind sets a new listener, which replaces the one left from the holder's
                // previous item, so a click reports the model now shown.
                commonItemBinding.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        IdNameCallback idNameCallback = CategoryAdapter.this.clickListener;
                        if (idNameCallback != null) {
                            long id = commonModel.getId();
                            String name = commonModel.getName();
                            // A null name is passed on as the text "null", so the callback never
                            // receives a null string.
                            if (name == null) {
                                name = "null";
                            }
                            idNameCallback.onIdName(id, name);
                        }
                    }
                });
            }
        } else {
            // Ad rows keep their inflated layout, and nothing from the model is bound to them.
            AdViewHolder adHolder = (AdViewHolder) holder;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder;
        // Type 0 inflates the recommend layout, and any other value, which is 1 from
        // getItemViewType, inflates the ad layout. Passing false leaves attaching the view to the
        // RecyclerView.
        if (i == 0) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            int recommendLayout = LayoutRes.item_video_recommend_p;
            holder = new RecommendViewHolder(inflater.inflate(recommendLayout, viewGroup, false));
        } else {
            LayoutInflater adInflater = LayoutInflater.from(viewGroup.getContext());
            int adLayout = LayoutRes.item_hoem_list_ad;
            holder = new AdViewHolder(adInflater.inflate(adLayout, viewGroup, false));
        }
        return holder;
    }

    public static final class RecommendViewHolder extends RecyclerView.ViewHolder {
        public final CommonItemBinding binding;

        public RecommendViewHolder(View view) {
            super(view);
            // The binding is created once for each inflated view and reused on every later bind of
            // this holder.
            this.binding = (CommonItemBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }
}
