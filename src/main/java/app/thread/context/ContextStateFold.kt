/*
 * Folds a coroutine context to save or restore the state of each ThreadContextElement, using
 * ContextValues as an indexed buffer. SAVE (mode 1) stores each element's updateThreadContext
 * result in the next slot, and RESTORE (mode 0) hands that slot back to restoreThreadContext.
 * Other elements pass through unchanged.
 */
package app.thread.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * 该类用于处理线程上下文状态的保存和恢复操作。
 * 它实现了一个二元函数，根据模式（0为恢复，1为保存）来保存和恢复线程上下文的状态。
 */
class ContextStateFold(
    val mode: Int
) : Function2<ContextValues, CoroutineContext.Element, ContextValues> {

    companion object {
        val RESTORE = ContextStateFold(0)
        val SAVE = ContextStateFold(1)
    }

    override fun invoke(
        contextValues: ContextValues,
        element: CoroutineContext.Element
    ): ContextValues {
        return if (mode != 0) {
            if (element is ThreadContextElement<*>) {
                val value = (element as ThreadContextElement<Any?>).updateThreadContext(contextValues.context)
                // Slots are filled in fold order, so a restore with the index reset to 0 over the
                // same context pairs each value with the element that produced it.
                contextValues.values[contextValues.index++] = value
            }
            contextValues
        } else {
            if (element is ThreadContextElement<*>) {
                (element as ThreadContextElement<Any?>).restoreThreadContext(
                    contextValues.context,
                    contextValues.values[contextValues.index++]
                )
            }
            contextValues
        }
    }
}
