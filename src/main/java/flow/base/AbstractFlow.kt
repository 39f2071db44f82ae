package flow.base

import flow.base.internal.SafeCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

/**
 * Base class for realizations of the [Flow] interface.
 *
 * This class ensures basic flow context preservation by wrapping [FlowCollector] passed
 * to the final [collect] method into [SafeCollector] and performing computations in-place.
 */
public abstract class AbstractFlow<T> : Flow<T> {
    public final override suspend fun collect(collector: FlowCollector<T>) {
        // Captures the collector's own coroutine context so the SafeCollector can check emissions
        // against it.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            collectSafely(safeCollector)
        } finally {
            // Runs in finally so the release happens even when collectSafely throws or the
            // collection is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
    
    /**
     * This method is called by [collect] after wrapping passed [FlowCollector] into [SafeCollector].
     */
    public abstract suspend fun collectSafely(collector: FlowCollector<T>)
}
