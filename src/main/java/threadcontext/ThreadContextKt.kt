/*
 * Applies a coroutine context's ThreadContextElement entries to the current thread and later
 * undoes them. updateThreadContext returns a state that must go unchanged to restoreThreadContext
 * on the same context, which uses it to restore old values.
 */
package threadcontext

import markers.Identifiable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    // countAll folds from 0: first element gives that element, second gives 2, then 3. So 0 means
    // none, an element means exactly one, an Int means two or more.
    val threadStateToRestore = oldState ?: fold(0, countAll)!!
    if (threadStateToRestore === 0) return NO_THREAD_ELEMENTS

    return if (threadStateToRestore is Int)
        this.fold(ThreadState(this, threadStateToRestore), updateAll)
    else
        (threadStateToRestore as ThreadContextElement<Any?>).updateThreadContext(this)
}

internal fun CoroutineContext.restoreThreadContext(oldState: Any) {
    if (oldState === NO_THREAD_ELEMENTS) return

    if (oldState is ThreadState) {
        // Walks backwards so the element updated last is restored first.
        for (i in oldState.elements.indices.reversed())
            oldState.elements[i]!!.restoreThreadContext(this, oldState.values[i])
        return
    }

    // Exactly one element was updated, so findOne locates it again and oldState is its own
    // returned value.
    return (fold(null, findOne) as ThreadContextElement<Any?>).restoreThreadContext(this, oldState)
}

internal val NO_THREAD_ELEMENTS = Identifiable("NO_THREAD_ELEMENTS", 2)
/**
 * Calls each element's update in fold order, saving the element and its old value at the next
 * slot.
 */
private val updateAll: (ThreadState, CoroutineContext.Element) -> ThreadState = { thisCtx, element ->
    if (element is ThreadContextElement<*>) {
        element as ThreadContextElement<Any?>
        thisCtx.apply {
            val oldValue = element.updateThreadContext(thisCtx.context)
            values[index] = oldValue
            elements[index] = element
            index += 1
        }
    } else thisCtx
}

/**
 * Keeps the first ThreadContextElement found and ignores later ones.
 */
private val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { thisElement, element ->
    thisElement ?: (element as? ThreadContextElement<*>)
}

private val countAll: (Any?, CoroutineContext.Element) -> Any? = { oldCount, element ->
    if (element is ThreadContextElement<*>) {
        val count = (
                oldCount as? Int
                        ?: 1)
        if (count == 0) element else count + 1
    } else oldCount
}
