// What the kotlin-android-extensions plugin would generate for the views of layout activity_search
// that the code reads (the plugin can't run in this build).
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import com.obleza.main.widget.SearchToolbar
import com.obleza.tv.R

val Activity.searchBar: SearchToolbar get() = findViewById<SearchToolbar>(R.id.searchBar)!!
