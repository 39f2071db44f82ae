/*
 * Tests AbstractFlow through a small subclass whose collectSafely runs a given lambda on the
 * collector it receives. One test shows emitted values reach the downstream block in the
 * collecting coroutine's own context. The other emits from a different context and checks for an
 * IllegalStateException, that only the first value arrived, and that the SafeCollector's
 * lastEmissionContext is cleared afterwards.
 */
package flow.base

import flow.base.internal.SafeCollector
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.CoroutineContext

@RunWith(RobolectricTestRunner::class)
class AbstractFlowTest {

    private class TestFlow(private val body: suspend (FlowCollector<Int>) -> Unit) : AbstractFlow<Int>() {
        override suspend fun collectSafely(collector: FlowCollector<Int>) = body(collector)
    }

    @Test
    fun collectDeliversWhatCollectSafelyEmitsInTheCollectorsContext() = runBlocking {
        val values = mutableListOf<Int>()
        val contexts = mutableListOf<CoroutineContext>()
        TestFlow { it.emit(1); it.emit(2) }.collect {
            values += it
            contexts += currentCoroutineContext()
        }
        assertEquals(listOf(1, 2), values)
        // Each emission's downstream block sees exactly the runBlocking context, element for
        // element.
        assertEquals(listOf(coroutineContext, coroutineContext), contexts)
    }

    @Test
    fun emissionFromAnotherContextIsRefusedAndTheCollectorReleased() = runBlocking {
        val values = mutableListOf<Int>()
        var safe: FlowCollector<Int>? = null
        val error = runCatching {
            TestFlow {
                // The collector given to collectSafely is kept so that its private state can be
                // read after the failure.
                safe = it
                it.emit(1)
                // CoroutineName changes the context, so this emit comes from a context other than
                // the one collect began in.
                withContext(CoroutineName("other")) { it.emit(2) }
            }.collect { values += it }
        }.exceptionOrNull()
        assertTrue(error is IllegalStateException)
        assertEquals(listOf(1), values)
        val last = SafeCollector::class.java.getDeclaredField("lastEmissionContext")
        last.isAccessible = true
        // Null means the collector no longer holds the context of its last emission.
        assertNull(last.get(safe))
    }
}
