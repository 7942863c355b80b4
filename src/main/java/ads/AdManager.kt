@file:JvmName("AdManager")

package ads

import android.content.Context

/**
 * The application context the ad adapters build their ads with (Java reads it as
 * `AdManager.appContext`), set once at start by BaseApplication.
 */
lateinit var appContext: Context
