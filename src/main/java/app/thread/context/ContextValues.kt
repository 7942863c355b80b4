package app.thread.context

import kotlin.coroutines.CoroutineContext

/** The states saved by SAVE_STATE_FOLD, one per thread context element, in fold order. */
class ContextValues(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField var index = 0
}

/** A named marker value, such as ZERO_MARKER. */
class ThreadContextSymbol(@JvmField val symbol: String) {
    override fun toString() = "<$symbol>"
}
