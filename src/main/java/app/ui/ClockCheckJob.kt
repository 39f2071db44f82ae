/*
 * Refreshes the clock once per second on the IO dispatcher, and ClockCheckJob wraps that loop as a
 * plain (scope, continuation) function value.
 */
package app.ui

import app.model.TimeState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun clockCheckJob(clockFragment: ClockDisplayFragment) = withContext(Dispatchers.IO) {
        // The loop never exits by itself; it stops only when its coroutine is cancelled, which
        // delay observes.
        while (true) {
            // postValue rather than setValue, because this runs off the main thread.
            clockFragment.getAppViewModel().clockTime.postValue(TimeState(System.currentTimeMillis()))
            delay(1000L)
            clockFragment.launchActivityCoroutine()
        }
    }

/**
 * The clock loop as a coroutine body that Java hands to launchWhenResumed.
 */
class ClockCheckJob(private val fragment: ClockDisplayFragment, unused: Continuation<*>?) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { clockCheckJob(fragment) }.startCoroutineUninterceptedOrReturn(completion)
}
