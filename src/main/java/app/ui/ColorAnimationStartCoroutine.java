package app.ui;

import android.animation.ValueAnimator;

import app.AppUtils;
import com.mad.zenflipclock.ui.MainActivity;

/**
 * Restarts the activity's color animation once the idle timeout has passed since the last recorded
 * touch.
 */
@e.n.j.a.e_2(c = "com.mad.zenflipclock.ui.MainActivity$changeColor$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ColorAnimationStartCoroutine extends e.n.j.a.h implements e.p.a.p {
    public final MainActivity activity;

    public ColorAnimationStartCoroutine(MainActivity mainActivity, e.n.d_2<? super ColorAnimationStartCoroutine> continuation) {
        super(2, (e.n.d_2) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final e.n.d_2<e.k> create(Object obj, e.n.d_2<?> continuation) {
        return (e.n.d_2<e.k>) (e.n.d_2) new ColorAnimationStartCoroutine(this.activity, (e.n.d_2) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ColorAnimationStartCoroutine coroutine = new ColorAnimationStartCoroutine(this.activity, (e.n.d_2) continuation);
        e.k unit = e.k.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        long currentTimeMillis = System.currentTimeMillis();
        MainActivity mainActivity = this.activity;
        // restart the color animation only once the timeout has passed
        if (currentTimeMillis - mainActivity.lastTouchTime > mainActivity.timeoutMs) {
            ValueAnimator animator = mainActivity.animator;
            // Cancel first so the following start begins the animation from its start.
            if (e.p.b.j.a(animator == null ? null : Boolean.valueOf(animator.isRunning()), Boolean.TRUE)) {
                this.activity.animator.cancel();
            }
            ValueAnimator restartAnimator = this.activity.animator;
            if (restartAnimator != null) {
                restartAnimator.start();
            }
            // Resetting the timestamp makes the next restart wait a full timeout again.
            this.activity.lastTouchTime = System.currentTimeMillis();
        }
        return e.k.a;
    }
}
