/*
 * Counts the ThreadContextElements in a fold that starts at 0, but yields the element itself when
 * there is exactly one: 0 becomes E, E then counts as 1 so the next element gives 2, then 3.
 */
package app.thread.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * 该类用于统计协程上下文中的线程上下文元素数量。
 * 它通过折叠协程上下文中的元素来计数；只有一个元素时结果为该元素本身。
 */
object ThreadCountFold : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(
        accumulator: Any?,
        element: CoroutineContext.Element
    ): Any? {
        return if (element is ThreadContextElement<*>) {
            val currentCount = accumulator as? Int ?: 1
            if (currentCount == 0) {
                element
            } else {
                currentCount + 1
            }
        } else {
            accumulator
        }
    }
}
