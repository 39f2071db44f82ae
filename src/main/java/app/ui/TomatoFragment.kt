/*
 * Runs a timer screen. onViewCreated logs page entry, loads two notification sounds, wires
 * view-model observers and click listeners, then starts a once-per-second loop. The focus and
 * break lengths sit in mutable refs handed to both the duration observers and the timer-state
 * observer, so all of them see the same objects. The loop reposts timer state while the fragment
 * is resumed, and the sounds are released in onDestroyView.
 */
package app.ui

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.AppUtils
import app.clock.viewmodel.DisplayViewModel
import app.clock.viewmodel.TomatoViewModel
import app.model.TimeState
import com.google.firebase.analytics.FirebaseAnalytics
import com.logic.flipclockpro.R
import com.mad.zenflipclock.ZApp
import com.mad.zenflipclock.view.FlipView
import com.richpath.RichPathView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class TomatoFragment : BaseFragment() {

    @JvmField
    var startSound: MediaPlayer? = null
    @JvmField
    var endSound: MediaPlayer? = null
    @JvmField
    var fadeOutAnimation: AlphaAnimation? = null
    @JvmField
    var fadeInAnimation: AlphaAnimation? = null

    /**
     * Both view models come from the activity's provider, so they are shared across that
     * activity's fragments. lazy defers the lookup until first use, since requireActivity throws
     * before attachment.
     */
    val tomatoViewModel by lazy { ViewModelProvider(requireActivity()).get(TomatoViewModel::class.java) }
    val mainViewModel by lazy { ViewModelProvider(requireActivity()).get(DisplayViewModel::class.java) }

    @JvmField
    var isRunning = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("tomato_fragment", Bundle().apply {
                putString("event", "page_enter")
            })

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        startSound = MediaPlayer.create(requireContext(), R.raw.notification_1)
        endSound = MediaPlayer.create(requireContext(), R.raw.notification_2)

        // Focus and break durations, shared with the observers below
        val focusDuration = Ref.LongRef().apply { element = 25 * 60L }
        // Defaults are in seconds: 25*60 = 1500 for focus and 5*60 = 300 for break.
        val breakDuration = Ref.LongRef().apply { element = 5 * 60L }

        // The observers are bound to viewLifecycleOwner, so they stop with the view and do not
        // pile up when the view is recreated.
        mainViewModel.breakDuration.observe(viewLifecycleOwner, ElapsedObserver(breakDuration))
        mainViewModel.focusDuration.observe(viewLifecycleOwner, ElapsedObserver(focusDuration))

        tomatoViewModel.tomatoState.observe(
            viewLifecycleOwner,
            TimerObserver(this, focusDuration, breakDuration, view)
        )

        mainViewModel.hideLine.observe(viewLifecycleOwner, FlipLineObserver(view))
        mainViewModel.hideBattery.observe(viewLifecycleOwner, BatteryObserver(view))
        mainViewModel.batteryLevel.observe(viewLifecycleOwner, BatteryViewObserver(view))

        view.findViewById<RichPathView>(R.id.battery).setOnClickListener(PremiumClickListener(this))

        view.findViewById<FlipView>(R.id.tomato_minute).apply {
            bgRadius = AppUtils.dpToPx(12)
            textSizePercent = .8f
        }
        view.findViewById<FlipView>(R.id.tomato_second).apply {
            bgRadius = AppUtils.dpToPx(12)
            textSizePercent = .8f
        }

        view.findViewById<ImageView>(R.id.reset_tomato)
            .setOnClickListener(ClearAnimationClickListener(this))

        startFocusJob()
    }

    fun vibrate() {
        try {
            val vibrationOn = mainViewModel.tomatoVibration.value

            // Only an explicit false skips vibration; a null setting still vibrates.
            if (vibrationOn == false) return

            // A detached fragment or a missing service returns quietly.
            val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return

            // The values alternate off and on in ms: wait 100, buzz 200, three times, 900 ms in
            // all. A repeat index of -1 plays the pattern once.
            val pattern = longArrayOf(100, 200, 100, 200, 100, 200)

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
            } else {
                vibrator.vibrate(pattern, -1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The players are created per view in onViewCreated, so each view's pair is released here.
        startSound?.release()
        endSound?.release()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.f_tomato, container, false)

    @JvmField
    var focusJob: Job? = null

    fun startFocusJob() {
        // Cancel first so that refreshState never leaves two loops posting at once.
        focusJob?.cancel()
        // launchWhenResumed pauses the body while the fragment is not resumed. The job belongs to
        // the fragment's lifecycleScope, not the view's.
        focusJob = lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
                while (true) {
                    with(tomatoViewModel.tomatoState) {
                        // Keeps a positive timeMillis and otherwise uses the current time, so a
                        // null state or 0 becomes now. LiveData notifies observers even for an
                        // equal value, so they run every second.
                        postValue(TimeState(value?.timeMillis?.takeIf { it > 0 }
                            ?: System.currentTimeMillis()))
                    }
                    delay(1000L)
                    launchActivityCoroutine()
                }
            }
        }
    }

    fun refreshState() = startFocusJob()

    companion object {
        const val NO_VALUE = 0
    }
}
