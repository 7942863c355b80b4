// What the kotlin-android-extensions plugin would generate for the views of layout
// fragment_dl_finish that the code reads (the plugin can't run in this build).
package kotlinx.android.synthetic.main.fragment_dl_finish

import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.obleza.common.widget.LoadingView
import com.obleza.main.widget.HeadView
import com.obleza.tv.R

val Fragment.btnAll: Button get() = requireView().findViewById<Button>(R.id.btnAll)!!
val Fragment.btnDelete: Button get() = requireView().findViewById<Button>(R.id.btnDelete)!!
val Fragment.layout_edit: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.layout_edit)!!
val Fragment.loadingView: LoadingView get() = requireView().findViewById<LoadingView>(R.id.loadingView)!!
val Fragment.recyclerDl: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerDl)!!
val Fragment.toolbar: HeadView get() = requireView().findViewById<HeadView>(R.id.toolbar)!!
