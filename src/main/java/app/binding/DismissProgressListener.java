/*
 * When the dialog closes, sets the controller's displayed progress to the position captured at
 * construction and, if a player is attached, seeks it there too.
 */
package app.binding;

import android.content.DialogInterface;

import com.sollano.videoplayer.VideoControllerView;

import app.player.callback.VideoPlayer;

public final class DismissProgressListener implements DialogInterface.OnDismissListener {
   public final VideoControllerView view;
   /**
    * Fixed at construction, so every dismissal of that dialog applies this same value.
    */
   public final long position;

   @Override
   public final void onDismiss(DialogInterface it) {
      view.setProgress(position);
      VideoPlayer player = view.player;
      if (player != null) {
         player.seekTo(position);
      }

   }

   public DismissProgressListener(VideoControllerView view, long position) {
      this.view = view;
      this.position = position;
   }
}
