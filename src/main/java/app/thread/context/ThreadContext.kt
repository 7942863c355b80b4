/*
 * Saves and restores thread state for a coroutine context's ThreadContextElements, choosing the
 * form of the state by how many elements there are. None gives ZERO_MARKER, one gives that
 * element's own saved value, and several give a ContextValues filled by SAVE_STATE_FOLD.
 * updateThreadContext returns this state, and restoreThreadContext must receive it with the same
 * context.
 */
package app.thread.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * 创建一个ThreadContextSymbol对象，用于表示零值标记。
 * 这个对象在线程上下文中被用来标记某些状态或值。
 */
val ZERO_MARKER = ThreadContextSymbol("ZERO")

/**
 * 该文件包含了线程上下文管理相关的扩展函数和属性。
 * 主要用于恢复和更新线程上下文状态，以及统计上下文中的线程上下文元素数量。
 */
/**
 * 定义THREAD_COUNT_FOLD函数，用于计算上下文中的线程上下文元素数量。
 */
val THREAD_COUNT_FOLD: (Any?, CoroutineContext.Element) -> Any? = ThreadCountFold

/**
 * 定义THREAD_ELEMENT_FOLD函数，用于查找第一个线程上下文元素。
 */
val THREAD_ELEMENT_FOLD: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = ThreadElementFold

/**
 * 定义SAVE_STATE_FOLD函数，用于保存线程上下文状态。
 */
val SAVE_STATE_FOLD: (ContextValues, CoroutineContext.Element) -> ContextValues = ContextStateFold.SAVE

/**
 * 定义RESTORE_STATE_FOLD函数，用于恢复线程上下文状态。
 */
val RESTORE_STATE_FOLD: (ContextValues, CoroutineContext.Element) -> ContextValues = ContextStateFold.RESTORE

/**
 * 恢复线程上下文状态。
 * @param oldState 上一次保存的线程上下文状态。
 */
fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === ZERO_MARKER) return
    if (oldState is ContextValues) {
        // The index is reset so that RESTORE reads the slots again from the first element.
        oldState.index = 0
        fold(oldState, RESTORE_STATE_FOLD)
    } else {
        // A state that is not a ContextValues came from a single element, which
        // THREAD_ELEMENT_FOLD finds again as the first ThreadContextElement.
        val leftmostElement = fold(null, THREAD_ELEMENT_FOLD) as ThreadContextElement<Any?>
        leftmostElement.restoreThreadContext(this, oldState)
    }
}

/**
 * 计算上下文中的线程上下文元素数量。
 * @return 元素数量；只有一个元素时返回该元素本身。
 */
fun CoroutineContext.countThreadElements() = fold(0, THREAD_COUNT_FOLD)!!

/**
 * 更新线程上下文状态。
 * @param oldState 元素数量或单个线程上下文元素，为null时重新计算。
 * @return 之后用于恢复的线程上下文状态。
 */
fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // A cached result of countThreadElements skips the recount; for example, a count of 3 is
    // passed to a new ContextValues before saving.
    val countOrElement = oldState ?: countThreadElements()
    return when {
        countOrElement === 0 -> ZERO_MARKER
        countOrElement is Int -> fold(ContextValues(this, countOrElement), SAVE_STATE_FOLD)
        else -> (countOrElement as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}
