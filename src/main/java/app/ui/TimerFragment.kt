/*
 * Drives a flip-clock focus timer screen from two activity-scoped view models. A counter in the
 * timer view model steps through phases 0 to 5 (focus, short break, focus, short break, focus,
 * long break). The counter's observer plays sounds, recolors the start button and the progress
 * indicators, shows or hides reset, and labels the phase. The timer state holds a start timestamp,
 * and its observer turns the time since then into hours, minutes and seconds for three flip views
 * and a text field. startFocusJob keeps that observer firing by reposting the state every second,
 * and stopFocusJob cancels it.
 */
package app.ui

import android.media.MediaPlayer
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.AppUtils
import app.clock.viewmodel.DisplayViewModel
import app.clock.viewmodel.TimerViewModel
import app.model.TimeState
import com.google.firebase.analytics.FirebaseAnalytics
import com.logic.flipclockpro.R
import com.mad.zenflipclock.ZApp
import com.mad.zenflipclock.view.FlipView
import com.richpath.RichPathView
import kotlinx.android.synthetic.main.f_timer.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TimerFragment: BaseFragment() {

    /**
     * Scoped to the activity rather than this fragment, so the count and start time outlive this
     * fragment's view and are the same instance any other fragment of that activity gets.
     */
    val timerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TimerViewModel::class.java)
    }

    /**
     * Also activity-scoped; supplies the battery visibility flags and level observed below.
     */
    val statsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DisplayViewModel::class.java)
    }

    companion object {
        /**
         * Shown as the elapsed text while the timer state has no positive start time.
         */
        const val INITIAL_VALUE = 0
    }
    /**
     * Created in onViewCreated and released in onDestroyView, so each view instance gets a fresh
     * pair.
     */
    private var startSound: MediaPlayer? = null
    private var endSound: MediaPlayer? = null
    /**
     * Handle of the running once-per-second ticker, kept so a new start or a reset can cancel it
     * first.
     */
    private var focusJob : Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
                R.layout.f_timer,
                container,
                false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.run {

            val bundle = Bundle()
            bundle.putString("event", "page_enter")
            // An analytics failure is caught and printed, so it cannot stop the rest of the view
            // setup.
            try {
                FirebaseAnalytics.getInstance(ZApp.instance).logEvent("timer_fragment", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            startSound = MediaPlayer.create(requireContext(), R.raw.notification_1)
            endSound = MediaPlayer.create(requireContext(), R.raw.notification_2)

            // Observed with the view's lifecycle owner, so the observer detaches when the view is
            // destroyed. Each phase only recolors the indicator it reaches. Phase 0 also grays
            // indicators 2 to 4, which clears those lit in a previous round. Values outside 0 to 5
            // change nothing.
            timerViewModel.tomatoCount.observe(viewLifecycleOwner, Observer {
                when (it) {
                    0 -> {
                        startSound?.start()
                        (findViewById(R.id.start_timer) as ImageView).setColorFilter(resources.getColor(R.color.colorPrimary))
                        (findViewById(R.id.reset_timer) as ImageView).visible()
                        (findViewById(R.id.timer_indicator_1) as ImageView).setColorFilter(resources.getColor(R.color.colorPrimary))
                        (findViewById(R.id.timer_indicator_2) as ImageView).setColorFilter(resources.getColor(R.color.light_gray))
                        (findViewById(R.id.timer_indicator_3) as ImageView).setColorFilter(resources.getColor(R.color.light_gray))
                        (findViewById(R.id.timer_indicator_4) as ImageView).setColorFilter(resources.getColor(R.color.light_gray))
                        (findViewById(R.id.timer_type) as TextView).text = "Focus"
                    }
                    1 -> {
                        startSound?.start()
                        (findViewById(R.id.start_timer) as ImageView).setColorFilter(resources.getColor(R.color.light_gray))
                        (findViewById(R.id.reset_timer) as ImageView).gone()
                        (findViewById(R.id.timer_indicator_1) as ImageView).setColorFilter(resources.getColor(R.color.colorPrimary))
                        (findViewById(R.id.timer_type) as TextView).text = "Short Break"
                    }
                    2 -> {
                        // Reaching a later focus phase plays the end sound and then the start
                        // sound; phases 3 and 5 play only the end sound, and phase 1 only the
                        // start sound.
                        endSound?.start()
                        startSound?.start()
                        (findViewById(R.id.start_timer) as ImageView).setColorFilter(resources.getColor(R.color.colorPrimary))
                        (findViewById(R.id.reset_timer) as ImageView).visible()
                        (findViewById(R.id.timer_indicator_2) as ImageView).setColorFilter(resources.getColor(R.color.colorPrimary))
                        (findViewById(R.id.timer_type) as TextView).text = "Focus"
                    }
                    3 -> {
                        endSound?.start()
                        (findViewById(R.id.start_timer) as ImageView).setColorFilter(resources.getColor(R.color.light_gray))
                        (findViewById(R.id.reset_timer) as ImageView).gone()
                        (findViewById(R.id.timer_indicator_3) as ImageView).setColorFilter(resources.getColor(R.color.colorPrimary))
                        (findViewById(R.id.timer_type) as TextView).text = "Short Break"
                    }
                    4 -> {
                        endSound?.start()
                        startSound?.start()
                        (findViewById(R.id.start_timer) as ImageView).setColorFilter(resources.getColor(R.color.colorPrimary))
                        (findViewById(R.id.reset_timer) as ImageView).visible()
                        (findViewById(R.id.timer_indicator_4) as ImageView).setColorFilter(resources.getColor(R.color.colorPrimary))
                        (findViewById(R.id.timer_type) as TextView).text = "Focus"
                    }
                    5 -> {
                        endSound?.start()
                        (findViewById(R.id.start_timer) as ImageView).setColorFilter(resources.getColor(R.color.light_gray))
                        (findViewById(R.id.reset_timer) as ImageView).gone()
                        (findViewById(R.id.timer_type) as TextView).text = "Long Break"
                    }
                }
            })

            // When the count is 1 and the view is recreated, the time still counts from startTime,
            // the moment start was tapped.
            if (timerViewModel.tomatoCount.value == 1) {
                timerViewModel.timerState.value = TimeState(timerViewModel.startTime)
            }
            timerViewModel.timerState.observe(viewLifecycleOwner, Observer {
                // Elapsed whole seconds since the stored start. Example: a start 3,725,000 ms ago
                // gives 3725 seconds, shown as 1:02:05 in the text and as 01, 02, 05 on the flip
                // views. A non-positive start gives 0, so the text shows 0 and all flips show 00.
                val seconds = if (it.timeMillis > 0) (System.currentTimeMillis() - it.timeMillis) / 1000 else 0L
                if (it.timeMillis > 0) {
                    timer_time.text = DateUtils.formatElapsedTime(seconds)
                } else {
                    timer_time.text = INITIAL_VALUE.toString()
                }
                // Hours are not wrapped, while minutes and seconds are taken modulo 60.
                findViewById<FlipView>(R.id.timer_hour).flipTo("%02d".format(seconds / 3600))
                findViewById<FlipView>(R.id.timer_minute).flipTo("%02d".format(seconds / 60 % 60))
                findViewById<FlipView>(R.id.timer_second).flipTo("%02d".format(seconds % 60))
            })

            // When hideLine is true the battery view is shown; when false it is removed from
            // layout.
            statsViewModel.hideLine.observe(viewLifecycleOwner, Observer {
                if (it) {
                    battery.visible()
                } else {
                    battery.gone()
                }
            })

            // The battery fades out while hidden.
            statsViewModel.hideBattery.observe(viewLifecycleOwner, Observer {
                TimerBatteryAlphaObserver(this).onChanged(it)
            })
            // The battery's level and charging mark follow the battery broadcast.
            statsViewModel.batteryLevel.observe(viewLifecycleOwner, Observer { batteryPercentage ->
                BatteryViewObserver(this).onChanged(batteryPercentage)
            })

            (findViewById(R.id.battery) as RichPathView).setOnClickListener {
                // One tap flips both battery flags together.
                statsViewModel.hideBattery.toggle()
                statsViewModel.hideLine.toggle()
            }

            // The three flip views get the same 12 dp corner radius and 80% text size.
            findViewById<View>(R.id.timer_hour).apply {
                (this as FlipView).run {
                    bgRadius = AppUtils.dpToPx(12)
                    setTextSizePercent(0.8f)
                }
            }
            findViewById<View>(R.id.timer_minute).apply {
                (this as FlipView).run {
                    bgRadius = AppUtils.dpToPx(12)
                    setTextSizePercent(0.8f)
                }
            }
            findViewById<View>(R.id.timer_second).apply {
                (this as FlipView).run {
                    bgRadius = AppUtils.dpToPx(12)
                    setTextSizePercent(0.8f)
                }
            }

            (findViewById(R.id.reset_timer) as ImageView).setOnClickListener {
                // The ticker is stopped before the reset. If the reset clears the start time, a
                // still-running ticker would find no positive start and post the current time as a
                // new one.
                stopFocusJob()
                timerViewModel.resetTimer()
            }

            (findViewById(R.id.start_timer) as ImageView).setOnClickListener {
                // Start only acts in the focus phases 0, 2 and 4, where it starts the view model
                // timer and the ticker.
                if (timerViewModel.tomatoCount.value == 0 || timerViewModel.tomatoCount.value == 2 || timerViewModel.tomatoCount.value == 4) {
                    timerViewModel.startTimer()
                    startFocusJob()
                } else {
                    // In phases 1, 3 and 5 a tap advances the count by one, for example 1 to 2,
                    // which the phase observer shows as the next focus phase. A null count stays
                    // null.
                    timerViewModel.tomatoCount.value = timerViewModel.tomatoCount.value?.plus(1)
                }
            }

            // Recreating the view in phase 2 starts the ticker again. startFocusJob cancels any
            // ticker already held first.
            if (timerViewModel.tomatoCount.value == 2) {
                startFocusJob()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both players belong to this view instance and are released with it.
        startSound?.release()
        endSound?.release()
    }

    fun startFocusJob() {
        // Cancelling first keeps at most one ticker running from this fragment.
        focusJob?.cancel()
        // Runs in the fragment's lifecycle scope, starting once the fragment is resumed, and loops
        // on a background dispatcher. Because of that dispatcher, values are sent with postValue
        // instead of being set directly.
        focusJob = lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.Default) {
                while (true) {
                    val mills = timerViewModel.timerState.value?.timeMillis ?: 0L
                    // A positive start is reposted unchanged. The timestamp stays the same, but
                    // the observer recomputes the elapsed time from the current clock, so the
                    // display advances. With no start yet, the first tick records now as the
                    // start.
                    if (mills > 0) {
                        timerViewModel.timerState.postValue(TimeState(mills))
                    } else {
                        timerViewModel.timerState.postValue(TimeState(System.currentTimeMillis()))
                    }
                    // Posts once, waits one second, then calls launchActivityCoroutine(), so there is one update per
                    // second.
                    delay(1000L)
                    launchActivityCoroutine()
                }
            }
        }

    }

    /**
     * Only cancels the ticker; the stored start time and the count are left as they are.
     */
    fun stopFocusJob() {
        focusJob?.cancel()
    }
}
