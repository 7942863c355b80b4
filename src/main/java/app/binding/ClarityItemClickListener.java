/*
 * Handles a tap on a clarity row: it stores the chosen index on both the controller view and its
 * adapter, and redraws the list so the highlight moves. It then reports the choice to the view's
 * listener as type 1 with the row's label, and hides the panel.
 */
package app.binding;

import com.sollano.videoplayer.RightControllerView;

import java.util.ArrayList;

import adapter.SpeedAdapter;
import app.player.callback.OnSpeedSelectedListener;

public final class ClarityItemClickListener implements OnSpeedSelectedListener {
   public final RightControllerView view;
   public final SpeedAdapter adapter;
   /**
    * Labels indexed by row position; each element is cast to String when reported, so a non-String
    * element throws ClassCastException.
    */
   public final ArrayList clarities;

   @Override
   public void onSpeedSelected(int pos) {
      // Re-selecting the current clarity does nothing
      if (view.clarityIndex == pos){
         return;
      }
      view.clarityIndex = pos;
      adapter.selectedIndex = pos;
      adapter.notifyDataSetChanged();
      RightControllerView.SpeedClarityListener listener = view.getOnSpeedClarityClickListener();

      if (listener != null) {
         // The list is read only when a listener exists. A pos outside it throws after both
         // indices were already set, and the panel then stays visible.
         Object clarity = clarities.get(pos);
         listener.onItemSelected(1, pos, (String)clarity);
      }

      // Hide the panel (View.GONE)
      view.setVisibility(8);
   }

   public ClarityItemClickListener(RightControllerView view, SpeedAdapter adapter, ArrayList clarities) {
      this.view = view;
      this.adapter = adapter;
      this.clarities = clarities;
   }
}
