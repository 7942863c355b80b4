// What the Kotlin Android Extensions plugin generated for layout activity_video_detail: the views
// VideoDetailActivity reads, looked up by id.
package kotlinx.android.synthetic.main.activity_video_detail

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.obleza.common.widget.LoadingView
import com.obleza.main.widget.VideoDesView
import com.obleza.tv.R
import com.sollano.videoplayer.VideoPlayerView

/**
 * Each property searches the activity's views again on every read, with no caching. The !! turns a
 * missing view into a NullPointerException where it is read, whether setContentView has not yet
 * run or the layout lacks the id.
 */
val Activity.videoPlayer: VideoPlayerView get() = findViewById(R.id.videoPlayer)!!
val Activity.btnFavorite: View get() = findViewById(R.id.btnFavorite)!!
val Activity.linearDes: View get() = findViewById(R.id.linearDes)!!
val Activity.btnDl: View get() = findViewById(R.id.btnDl)!!
val Activity.scrollVideo: NestedScrollView get() = findViewById(R.id.scrollVideo)!!
/**
 * Unlike activity_main's nullable loadingView, this one throws when the view is absent.
 */
val Activity.loadView: LoadingView get() = findViewById(R.id.loadView)!!
val Activity.episodeRecyclerView: RecyclerView get() = findViewById(R.id.episodeRecyclerView)!!
val Activity.recyclerSource: RecyclerView get() = findViewById(R.id.recyclerSource)!!
val Activity.videoDesView: VideoDesView get() = findViewById(R.id.videoDesView)!!
/**
 * Typed RelativeLayout, the kind of root MultipleAdLoader.show is given in its tests.
 */
val Activity.adBannerRoot: RelativeLayout get() = findViewById(R.id.adBannerRoot)!!
