package app.binding

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.logging.LogPrinter
import com.sollano.videoplayer.adapter.EpisodeAdapter
import app.player.callback.OnEpisodeClickListener

/**
 * Applies an episode list and selection to the view: the list is rebuilt only when its size
 * changes, otherwise just the highlight moves.
 */
class EpisodeListUpdater(
        val view: ControllerEpisodeListView,
        val episodes: ArrayList<String>,
        val selected: Int,
        val grid: Boolean,
        val pageSize: Int
): Runnable {
    override fun run() {
        // Only the sizes are compared, so a new list of the same length keeps the items already
        // shown.
        if (view.episodes == null || view.episodes!!.size != episodes!!.size) {
            //全局变量重新赋值
            view.episodeIndex = selected
            if (view.episodes == null) {
                view.episodes = arrayListOf()
            } else {
                // The list is emptied in place and the current adapter is told at once, so it
                // never draws items from the old list.
                view.episodes!!.clear()
                view.findViewById<RecyclerView>(R.id.recyclerEpisode).adapter?.notifyDataSetChanged()
            }
            view.episodes?.addAll(episodes)
            var manager: LinearLayoutManager
            if (grid
            //grid
            ) {
                // Grid mode uses five columns; for example, 12 episodes give rows of 5, 5 and 2.
                manager = GridLayoutManager(
                            //context
                            view.context,
                            //spanCount
                            5
                    )
            } else {
                manager = LinearLayoutManager(
                            //context
                            view.context,
                            //orientation
                            LinearLayoutManager.VERTICAL,
                            //reverseLayout
                            false
                    )
            }

            view.findViewById<RecyclerView>(R.id.recyclerEpisode).layoutManager = manager
            view.findViewById<RecyclerView>(R.id.recyclerEpisode).setHasFixedSize(true)
            // The adapter is built over view.episodes, not over the episodes passed in here.
            val adapter = EpisodeAdapter(
                    //grid
                    grid,
                    //selectedIndex
                    selected,
                    //pageSize
                    pageSize,
                    //episodes
                    view.episodes!!
            )
            adapter.listener = object : OnEpisodeClickListener {
                override fun onEpisodeClicked(pos: Int, last: Boolean) {
                    // Tapping the episode that is already selected does nothing: no callback fires
                    // and the panel stays open.
                    if (adapter.selectedIndex == pos) {
                        return
                    }

                    if (view.onEpisodeClickListener != null) {
                        (view.onEpisodeClickListener!!).onEpisodeClicked(
                                //pos
                                pos,
                                //last
                                last
                        )
                    }

                    // The panel is hidden after any new choice, even when no click listener is
                    // set.
                    view.visibility = View.GONE

                    LogPrinter.log(6, null, "选集列表 当前点击的位置  pos -> $pos")

                    adapter.selectedIndex = pos
                    view.findViewById<RecyclerView>(R.id.recyclerEpisode).adapter?.notifyDataSetChanged()
                }
            }
            view.findViewById<RecyclerView>(R.id.recyclerEpisode).adapter = adapter
            view.findViewById<RecyclerView>(R.id.recyclerEpisode).setOnTouchListener(
                    object : View.OnTouchListener {
                        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                            if (view.onEpisodeToucheListener != null) {
                                (view.onEpisodeToucheListener!!).onEpisodeTouch(
                                        //event
                                        event
                                )
                            }
                            // Returning false leaves the touch unconsumed, so the list still
                            // scrolls and its items still get clicks.
                            return false
                        }
                    }
            )
        } else if (view.episodeIndex != selected) {
            //全局变量重新赋值
            view.episodeIndex = selected
            // There may be no adapter yet. The cast assumes the adapter was set by the branch
            // above.
            if (view.findViewById<RecyclerView>(R.id.recyclerEpisode).adapter != null) {
                (view.findViewById<RecyclerView>(R.id.recyclerEpisode).adapter as EpisodeAdapter).selectedIndex = selected
                (view.findViewById<RecyclerView>(R.id.recyclerEpisode).adapter as EpisodeAdapter).notifyDataSetChanged()
            }
        }
    }
}
