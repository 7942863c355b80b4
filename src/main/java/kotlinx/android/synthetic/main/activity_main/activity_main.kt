package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.obleza.common.widget.LoadingView
import com.obleza.tv.R

// The views of layout activity_main that MainActivity reads, as the Kotlin Android Extensions
// plugin would give them (the plugin no longer exists; these look each view up by its id).

val Activity.download: View get() = findViewById<View>(R.id.download)!!
val Activity.favorite: View get() = findViewById<View>(R.id.favorite)!!
val Activity.groupIcon: View get() = findViewById<View>(R.id.groupIcon)!!
val Activity.history: View get() = findViewById<View>(R.id.history)!!
val Activity.homeTabTop: View get() = findViewById<View>(R.id.homeTabTop)!!
val Activity.ivHeader: ImageView get() = findViewById<ImageView>(R.id.ivHeader)!!
val Activity.loadingView: LoadingView? get() = findViewById<LoadingView>(R.id.loadingView)
val Activity.my: View get() = findViewById<View>(R.id.my)!!
val Activity.tabLayout: TabLayout get() = findViewById<TabLayout>(R.id.tabLayout)!!
val Activity.viewpager: ViewPager get() = findViewById<ViewPager>(R.id.viewpager)!!
