package app.ui;

import android.animation.ValueAnimator;

import app.AppUtils;
import com.mad.zenflipclock.ui.MainActivity;

@e.n.j.a.e_2(c = "com.mad.zenflipclock.ui.MainActivity$changeColor$1", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class ChangeColorCoroutine extends e.n.j.a.h implements e.p.a.p {
    public final MainActivity activity;

    public ChangeColorCoroutine(MainActivity mainActivity, e.n.d_2<? super ChangeColorCoroutine> continuation) {
        super(2, (e.n.d_2) continuation);
        this.activity = mainActivity;
    }

    @Override
    public final e.n.d_2<e.k> create(Object obj, e.n.d_2<?> continuation) {
        return (e.n.d_2<e.k>) (e.n.d_2) new ChangeColorCoroutine(this.activity, (e.n.d_2) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Runs the body at once on a fresh instance and returns unit; the scope argument is
        // unused.
        ChangeColorCoroutine coroutine = new ChangeColorCoroutine(this.activity, (e.n.d_2) continuation);
        e.k unit = e.k.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtils.throwOnFailure(obj);
        ValueAnimator animator = this.activity.animator;
        // Comparing against TRUE covers both a null animator and one that is not running.
        if (e.p.b.j.a(animator == null ? null : Boolean.valueOf(animator.isRunning()), Boolean.TRUE)) {
            this.activity.animator.cancel();
        }
        return e.k.a;
    }
}
