/*
 * Full-screen clock screen that hosts MainFragment, relays fling gestures to it, plays flip sounds
 * and follows the theme, font, screen-protect and rotation settings of a DisplayViewModel.
 * onCreate wires the LiveData observers, creates the orientation helper and loads the sounds into
 * a SoundPool. onResume and onPause start and stop the orientation sensor, and onDestroy releases
 * the pool. Touches record lastTouchTime and then go to the gesture detector, whose listener turns
 * flings into swipe calls on the TimerControls.
 */
package com.mad.zenflipclock.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import androidx.lifecycle.ViewModelProvider;

import app.AppUtils;
import app.clock.viewmodel.DisplayViewModel;
import app.clock.viewmodel.ResourceCatalog;
import app.theme.OrientationSensorHelper;
import app.theme.SoundHelper;
import app.ui.ScreenProtectObserver;
import app.ui.ActivityOrientationObserver;
import app.ui.ColorAnimationListener;
import app.ui.FontChangeObserver;
import app.ui.FullscreenActivity;
import app.ui.GuideDialogFragment;
import app.ui.MainFragment;
import app.ui.SettingsFragment;
import app.ui.ThemeObserver;
import app.ui.TimerControls;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentManager;

import com.logic.flipclockpro.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Map;

public final class MainActivity extends FullscreenActivity {


    /**
     * Wraps ViewModelInitializer, so the provider is first asked on the first getViewModel call,
     * which happens inside onCreate.
     */
    public final Lazy viewModelLazy = AppUtils.lazy(new ViewModelInitializer());
    public final DisplayMetrics metrics = new DisplayMetrics();
    /**
     * Runs from 0 to 1 and back to 0 over 10000 ms, that is ten seconds, and
     * ColorAnimationListener receives each update.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(
            new float[]{0.0f, 1.0f, 0.0f}).setDuration(10000L);
    /**
     * 600000 ms is ten minutes.
     */
    public final int timeoutMs = 600000;
    public boolean screenProtect = false;
    public SoundHelper soundHolder;
    /**
     * Starts at construction time and is reset on every touch in onTouchEvent.
     */
    public long lastTouchTime = System.currentTimeMillis();
    public boolean playSounds = true;
    public TimerControls flipController;
    public GestureDetectorCompat gestureDetector;
    public OrientationSensorHelper sensorController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The listener keeps this metrics object itself. getMetrics fills it a few steps later,
        // before any fling can read it.
        gestureDetector = new GestureDetectorCompat(this, new GestureListener(this, metrics));

        setContentView(R.layout.layout_main);

        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ColorAnimationListener(this));

        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The guide dialog is shown while the stored "first_use" value is true, and true is
        // assumed when nothing is stored.
        Boolean showGuide = AppUtils.get("first_use", Boolean.TRUE);
        if (showGuide) {
            GuideDialogFragment.show(getSupportFragmentManager());
        }

        MainFragment mainFragment = new MainFragment();
        // The fragment is kept as the TimerControls target, and the fling handler reaches it
        // through this field.
        this.flipController = mainFragment;
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fs = fm.beginTransaction();
        fs.replace(R.id.container, mainFragment);
        fs.commit();
        getViewModel().themeKey.observe(this, new ThemeObserver(this));
        getViewModel().screenProtect.observe(this, new ScreenProtectObserver(this));
        getViewModel().font.observe(this, new FontChangeObserver(this));

        // These null checks keep an existing helper or sound set instead of creating a second one.
        if (sensorController == null) {
            sensorController = new OrientationSensorHelper(this);
        }

        getViewModel().rotation.observe(this, new ActivityOrientationObserver(this));
        if (soundHolder == null) {
            // Capacity is the catalog size minus one because the "none" entry is not loaded.
            // Example: entries "none", "a" and "b" give two slots and load flip_sound_a and
            // flip_sound_b from res/raw.
            soundHolder = new SoundHelper(ResourceCatalog.soundsByName.size() - 1);
            for (String c : ResourceCatalog.soundsByName.keySet()) {
                if (!kotlin.jvm.internal.Intrinsics.areEqual(c, "none")) {
                    String soundName = kotlin.jvm.internal.Intrinsics.stringPlus("flip_sound_", c);
                    // getIdentifier returns 0 when no raw resource has that name.
                    int resId = getResources().getIdentifier(soundName, "raw", getPackageName());
                    SoundHelper soundHelper = soundHolder;
                    if (soundHelper != null) {
                        // Once the slots are used up, the remaining names are skipped and get no
                        // entry in soundIds, so playSound ignores them.
                        if (soundHelper.freeSlots == 0) {
                            continue;
                        }
                        soundHelper.freeSlots = soundHelper.freeSlots - 1;
                        // SoundPool.play later takes this returned sample id, not the resource id.
                        int loadedSample = soundHelper.soundPool.load(this, resId, 1);
                        Map<String, Integer> map = soundHelper.soundIds;
                        map.put(c, loadedSample);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SoundHelper snd = soundHolder;
        if (snd != null) {
            SoundPool sndPool = snd.soundPool;
            if (sndPool != null) {
                sndPool.release();
            }
        }
        // Clearing the holder makes playSound a no-op, and a later onCreate loads the sounds into
        // a new pool.
        snd = null;
        soundHolder = snd;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sensor is watched only when rotation is "sensor" and only while resumed; onPause
        // stops it.
        if (kotlin.jvm.internal.Intrinsics.areEqual(getViewModel().rotation.getValue(), "sensor")) {
            OrientationSensorHelper helper = sensorController;
            if (helper != null) {
                helper.activity = this;
                helper.sensorManager.registerListener(helper.listener, helper.sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.sensorController != null) {
            sensorController.stop();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        GestureDetectorCompat gestureDetector = this.gestureDetector;
        if (gestureDetector == null) {
            // throw null raises a NullPointerException, so a touch that arrives before onCreate
            // has set the detector fails.
            throw null;
        }
        // The time is recorded before the gesture is handled, so every touch counts, whether or
        // not it becomes a fling.
        lastTouchTime = System.currentTimeMillis();
        gestureDetector.onTouchEvent(motionEvent);
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        String theme = getViewModel().themeKey.getValue();

        boolean changeTheme;
        if (kotlin.jvm.internal.Intrinsics.areEqual("system", theme)) {
            int nightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // UI_MODE_NIGHT_UNDEFINED leaves the theme alone. A definite day or night mode
            // re-applies the "system" key through setTheme.
            if (nightMode == Configuration.UI_MODE_NIGHT_NO || nightMode == Configuration.UI_MODE_NIGHT_YES) {
                changeTheme = true;
            } else {
                changeTheme = false;
            }

            if (changeTheme) {
                getViewModel().setTheme(theme);
            }
        }
    }

    public final void playSound(Context context, String sound, boolean force) {
        if (sound != null) {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(sound, "none")) {
                // With sounds switched off, only a forced call plays.
                if ((context == null) || (!playSounds && !force)) {
                    return;
                }
                SoundHelper soundHelper = soundHolder;
                if ((soundHelper != null ?
                        soundHelper.soundIds.containsKey(sound) : false)) {
                    int soundId = soundHelper.soundIds.get(sound);
                    // Plays at full volume on both channels, priority 1, with no loop and at
                    // normal rate.
                    soundHelper.soundPool.play(soundId, 1.0F, 1.0F, 1, 0, 1.0F);
                }
            }
        }
    }

    public final void playSelectedSound() {
        String sound = getViewModel().sound.getValue();
        // Blank and "none" are both treated as no sound, and passing force false keeps the
        // playSounds switch in effect.
        boolean skip = sound == null || StringsKt.isBlank(sound) || kotlin.jvm.internal.Intrinsics.areEqual(sound, "none");
        if (!skip) {

            playSound(this, sound, false);
        }
    }

    public final DisplayViewModel getViewModel() {
        return (DisplayViewModel) viewModelLazy.getValue();
    }

    public static final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        public final float minFlingPx;
        public final MainActivity activity;
        public final DisplayMetrics metrics;


        public GestureListener(MainActivity activity, DisplayMetrics dm) {
            this.activity = activity;
            this.metrics = dm;
            // 65 dp is converted to pixels, so the distance a fling must cover scales with screen
            // density.
            this.minFlingPx = AppUtils.dpToPx(65);
        }

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1 != null && e2 != null) {
                try {
                    DisplayMetrics metrics = this.metrics;
                    int height = metrics.heightPixels;
                    double heightThreshold = 0.95 * height;
                    int width = metrics.widthPixels;
                    double widthThreshold = 0.92 * width;
                    double minX;
                    float x;
                    double minY;
                    float y;

                    // ignore flings that start near the screen edges
                    minX = width * 0.08;
                    x = e1.getX();
                    // Example: on a 1080-pixel-wide screen the start x must lie between 86.4 and
                    // 993.6.
                    if ((x > widthThreshold) || (x < minX)) {
                        return false;
                    }

                    // The vertical band runs from 5% to 95%, so a 2400-pixel-high screen accepts
                    // starts between 120 and 2280.
                    minY = height * 0.05;
                    y = e1.getY();
                    if ((y > heightThreshold) || (y < minY)) {
                        return false;
                    }

                    float diffX = Math.abs(e2.getX() - e1.getX());
                    float diffY = Math.abs(e2.getY() - e1.getY());

                    // The larger of the two distances picks the axis, and a tie counts as
                    // vertical.
                    if (diffX > diffY) {
                        if (diffX > minFlingPx) {
                            // Direction comes from the velocity sign. A zero velocity triggers
                            // nothing yet still returns true.
                            if (velocityX > 0.0F) {
                                TimerControls controller = activity.flipController;
                                if (controller != null) {
                                    controller.onSwipeRight();
                                }
                            } else if (velocityX < 0.0F) {
                                TimerControls controller = activity.flipController;
                                if (controller != null) {
                                    controller.onSwipeLeft();
                                }
                            }
                        }
                    } else if (diffY > minFlingPx) {
                        if (velocityY > 0.0F) {
                            TimerControls controller = activity.flipController;
                            if (controller != null) {
                                controller.onSwipeDown();
                            }
                        } else if (velocityY < 0.0F) {
                            TimerControls controller = activity.flipController;
                            if (controller != null) {
                                controller.onSwipeUp();
                            }
                            // An upward swipe opens the settings dialog even when no controller is
                            // set, and the class name serves as the fragment tag.
                            SettingsFragment settingsDialog = new SettingsFragment();
                            settingsDialog.show(activity.getSupportFragmentManager(), SettingsFragment.class.getName());
                        }
                    }

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reached when either event is null or an exception was caught.
            return false;
        }
    }

    /**
     * Kotlin Function0 handed to AppUtils.lazy; the arity 0 goes to the Lambda base.
     */
    final class ViewModelInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
        ViewModelInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            // A ViewModelProvider scoped to the activity returns the same DisplayViewModel on
            // later calls and across configuration changes.
            return new ViewModelProvider(MainActivity.this).get(DisplayViewModel.class);
        }
    }

}
