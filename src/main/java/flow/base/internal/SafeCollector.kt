/*
 * Checks the coroutine context of each emission against the collector's before forwarding the
 * value. emit runs checkContext only when the context object differs from the last one seen, and
 * releaseIntercepted clears that cache so the next emit checks again. A mismatch throws
 * IllegalStateException through check.
 */
package flow.base.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

/**
 * Wraps the downstream [collector] and lets values through only when they are emitted from the
 * coroutine context the collection runs in ([collectContext]).
 */
public class SafeCollector<T>(
    private val collector: FlowCollector<T>,
    private val collectContext: CoroutineContext
) : FlowCollector<T> {

    /**
     * Compared by identity; null makes the next emission run the check.
     */
    private var lastEmissionContext: CoroutineContext? = null

    override suspend fun emit(value: T) {
        val emissionContext = coroutineContext
        if (emissionContext !== lastEmissionContext) {
            checkContext(emissionContext)
            lastEmissionContext = emissionContext
        }
        collector.emit(value)
    }

    private fun checkContext(emissionContext: CoroutineContext) {
        // Every element of the emitting context must be present in collectContext under the same
        // key and be equal.
        val sameElements = emissionContext.fold(true) { same, element ->
            same && collectContext[element.key] == element
        }
        // Counting both sides also rejects an emitting context that lacks some element of
        // collectContext, which the element check alone would pass.
        val sameSize = emissionContext.fold(0) { count, _ -> count + 1 } ==
            collectContext.fold(0) { count, _ -> count + 1 }
        check(sameElements && sameSize) {
            "Flow invariant is violated: emission from $emissionContext, but collection in $collectContext"
        }
    }

    /**
     * Forces a full context check on the next emit.
     */
    public fun releaseIntercepted() {
        lastEmissionContext = null
    }
}
