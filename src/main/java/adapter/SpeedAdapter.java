/*
 * Lists playback speed labels in a RecyclerView and gives the entry at selectedIndex a different
 * text color from the rest. Each bind attaches a SpeedClickListener, which updates selectedIndex
 * and notifies the listener field. Callers assign that field after construction and may leave it
 * null.
 */
package adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.LayoutRes;
import app.binding.ResourceColors;
import app.player.callback.OnSpeedSelectedListener;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedAdapter extends RecyclerView.Adapter {
   /**
    * Kept by reference; its size is the item count and its entries are the shown labels.
    */
   public final ArrayList<String> speeds;
   /**
    * Read only while binding, so the highlight moves when rows are rebound.
    */
   public int selectedIndex;
   public OnSpeedSelectedListener listener;

   @Override
   public int getItemCount() {
      return this.speeds.size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The inflated root itself must be a TextView, because SpeedViewHolder casts itemView
      // directly.
      View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_speed, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026      false\n            )");
      return (new SpeedViewHolder(view));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SpeedViewHolder holder = (SpeedViewHolder) viewHolder;
      Intrinsics.checkNotNullParameter(holder, "holder");
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
      Resources res = itemView.getResources();
      // The selected row gets the cFD4906 color and every other row cFFFFFF; each bind sets one of
      // the two, so a recycled row never keeps a stale color.
      if (this.selectedIndex == position) {
         holder.textView.setTextColor(res.getColor(ResourceColors.cFD4906));
      } else {
         holder.textView.setTextColor(res.getColor(ResourceColors.cFFFFFF));
      }

      holder.textView.setText(speeds.get(position));
      holder.textView.setOnClickListener(new SpeedClickListener(this, position));
   }

   public SpeedAdapter(int selectedIndex, ArrayList<String> speeds) {
      super();
      Intrinsics.checkNotNullParameter(speeds, "episodes");
      this.selectedIndex = selectedIndex;
      this.speeds = speeds;
   }

   public static final class SpeedViewHolder extends RecyclerView.ViewHolder {
      public final TextView textView;

      public SpeedViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         this.textView = ((TextView) itemView);
      }
   }
}
