/*
 * Keeps the first ThreadContextElement met in a fold that starts at null; once one is held, later
 * elements are ignored, and non-thread elements leave null unchanged.
 */
package app.thread.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * 此代码片段定义了一个ThreadElementFold对象，用于处理线程上下文元素的折叠操作。
 * 该对象实现了Function2接口，保留折叠过程中遇到的第一个线程上下文元素。
 */
object ThreadElementFold : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        threadContextElement: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        return threadContextElement ?: (element as? ThreadContextElement<*>)
    }
}
