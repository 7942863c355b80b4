// What the kotlin-android-extensions plugin would generate for the views of layout
// fragment_search_base that the code reads (the plugin can't run in this build).
package kotlinx.android.synthetic.main.fragment_search_base

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obleza.tv.R
import com.zhy.view.flowlayout.TagFlowLayout

val Fragment.flowLayout: TagFlowLayout get() = requireView().findViewById<TagFlowLayout>(R.id.flowLayout)!!
val Fragment.historyGroup: Group get() = requireView().findViewById<Group>(R.id.historyGroup)!!
val Fragment.hotRecycler: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.hotRecycler)!!
val Fragment.hot_search_tv: TextView get() = requireView().findViewById<TextView>(R.id.hot_search_tv)!!
val Fragment.ivDelete: ImageView get() = requireView().findViewById<ImageView>(R.id.ivDelete)!!
