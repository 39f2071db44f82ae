package app.ui

import app.model.TimeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun clockCheckJob(clockFragment: ClockFragment) = withContext(Dispatchers.IO) {
        while (true) {
            clockFragment.appViewModel.tomatoState.postValue(TimeState(System.currentTimeMillis()))
            delay(1000L)
            clockFragment.launchActivityCoroutine()
        }
    }
