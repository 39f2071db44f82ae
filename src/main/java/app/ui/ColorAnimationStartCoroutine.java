/*
 * A coroutine body that restarts MainActivity's color animator after a spell without touches. It
 * reads the activity's lastTouchTime and timeoutMs, restarts the animator from its beginning once
 * more than timeoutMs has passed, and then stamps lastTouchTime with the current time. It never
 * suspends, so invoke runs it at once.
 */
package app.ui;

import android.animation.ValueAnimator;

import app.AppUtils;
import com.mad.zenflipclock.ui.MainActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.mad.zenflipclock.ui.MainActivity$changeColor$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ColorAnimationStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ColorAnimationStartCoroutine(MainActivity mainActivity, kotlin.coroutines.Continuation<? super ColorAnimationStartCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ColorAnimationStartCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ColorAnimationStartCoroutine coroutine = new ColorAnimationStartCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        // Example: with lastTouchTime 1000 and timeoutMs 5000, a time of 7000 gives 6000 > 5000
        // and restarts. A time of 6000 gives exactly 5000 and does nothing, because the comparison
        // is strict.
        long currentTimeMillis = System.currentTimeMillis();
        MainActivity mainActivity = this.activity;
        // restart the color animation only once the timeout has passed
        if (currentTimeMillis - mainActivity.lastTouchTime > mainActivity.timeoutMs) {
            ValueAnimator animator = mainActivity.animator;
            // A running animator is cancelled first, so the following start begins the animation
            // from its first frame.
            if (kotlin.jvm.internal.Intrinsics.areEqual(animator == null ? null : Boolean.valueOf(animator.isRunning()), Boolean.TRUE)) {
                this.activity.animator.cancel();
            }
            ValueAnimator restartAnimator = this.activity.animator;
            if (restartAnimator != null) {
                restartAnimator.start();
            }
            // Stamped after the restart, so the next restart waits for a full timeout counted from
            // this moment.
            this.activity.lastTouchTime = System.currentTimeMillis();
        }
        return kotlin.Unit.INSTANCE;
    }
}
