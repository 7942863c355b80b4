/*
 * Handles a tap on a playback-speed row the same way ClarityItemClickListener handles clarity
 * rows, but reports type 0 with the label taken from the view's speeds array.
 */
package app.binding;

import com.sollano.videoplayer.RightControllerView;

import adapter.SpeedAdapter;
import app.player.callback.OnSpeedSelectedListener;

public final class SpeedItemClickListener implements OnSpeedSelectedListener {
   public final RightControllerView view;
   public final SpeedAdapter adapter;

   @Override
   public void onSpeedSelected(int pos) {
      // Re-selecting the current speed does nothing
      if (view.speedIndex == pos){
         return;
      }
      view.speedIndex = pos;
      adapter.selectedIndex = pos;
      adapter.notifyDataSetChanged();
      RightControllerView.SpeedClarityListener listener = view.getOnSpeedClarityClickListener();
      if (listener != null) {
         // speeds[pos] is read only when a listener exists. A pos outside the array throws
         // ArrayIndexOutOfBoundsException after speedIndex and the adapter were already updated,
         // and the panel then stays visible.
         listener.onItemSelected(0, pos, view.speeds[pos]);
      }

      // Hide the panel (View.GONE)
      view.setVisibility(8);
   }

   public SpeedItemClickListener(RightControllerView view, SpeedAdapter adapter) {
      this.view = view;
      this.adapter = adapter;
   }
}
