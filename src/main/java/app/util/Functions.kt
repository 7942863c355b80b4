@file:JvmName("UtilFunctions")
package app.util

import android.content.Context

// The Kotlin callers' top-level forms of ChannelUtilsKt and ActivityUtilsKt.

fun getChannel(): String = ChannelUtilsKt.getChannel()

fun getActivity(context: Context?) = ActivityUtilsKt.getActivity(context)

fun getAppCompatActivity(context: Context?) = ActivityUtilsKt.getAppCompatActivity(context)
