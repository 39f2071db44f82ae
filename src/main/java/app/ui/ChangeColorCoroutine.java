/*
 * A coroutine body that stops MainActivity's color animator if it is running and otherwise does
 * nothing. It never suspends, so invoke runs it to the end on the calling thread and returns Unit.
 */
package app.ui;

import android.animation.ValueAnimator;

import app.AppUtils;
import com.mad.zenflipclock.ui.MainActivity;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.mad.zenflipclock.ui.MainActivity$changeColor$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ChangeColorCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MainActivity activity;

    public ChangeColorCoroutine(MainActivity mainActivity, kotlin.coroutines.Continuation<? super ChangeColorCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets a fresh instance bound to the same activity, so no state carries over
        // between runs.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ChangeColorCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ChangeColorCoroutine coroutine = new ChangeColorCoroutine(this.activity, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs directly with Unit as its resume value, and its result is discarded.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        ValueAnimator animator = this.activity.animator;
        // A null animator becomes a null Boolean, which is not equal to TRUE, so cancel is reached
        // only for an animator that exists and is running.
        if (kotlin.jvm.internal.Intrinsics.areEqual(animator == null ? null : Boolean.valueOf(animator.isRunning()), Boolean.TRUE)) {
            this.activity.animator.cancel();
        }
        return kotlin.Unit.INSTANCE;
    }
}
