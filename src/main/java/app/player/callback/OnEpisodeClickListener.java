/*
 * Callback given a tapped episode's index and an isJump flag; EpisodeClickListener passes the tile
 * icon's visibility as that flag.
 */
package app.player.callback;

public interface OnEpisodeClickListener {
    void onEpisodeClicked(int index,boolean isJump);
}
