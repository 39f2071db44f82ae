/*
 * Hosts the clock screens in a child container and switches among them through the shared view
 * model's currentFragment string. onViewCreated attaches a FragmentSwitchObserver for the lifetime
 * of the view. The TimerControls calls resume and stop flip that string according to the child now
 * shown, and pause and start do nothing here.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.AppUtils;
import app.clock.viewmodel.DisplayViewModel;
import com.logic.flipclockpro.R;

public final class MainFragment extends ClockFragment implements TimerControls {
    /**
     * Kept lazy because requireActivity would throw while the fragment is still being constructed
     * and has no activity.
     */
    public final kotlin.Lazy viewModelLazy;

    public MainFragment() {
        // resolves the activity-scoped view model on first use
        final class ViewModelInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The provider is scoped to the host activity, so other fragments that ask it for
                // DisplayViewModel the same way get this same instance.
                return new ViewModelProvider(MainFragment.this.requireActivity()).get(DisplayViewModel.class);
            }
        }
        viewModelLazy = AppUtils.lazy(new ViewModelInitializer());
    }

    public final DisplayViewModel getViewModel() {
        return (DisplayViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Bound to the view's lifecycle owner, so the observer stops receiving values once the
        // view is destroyed.
        getViewModel().currentFragment.observe(getViewLifecycleOwner(), new FragmentSwitchObserver(this));
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        // Example: with a TomatoFragment shown, resume asks for "fragment_clock", and with the
        // clock shown it asks for "fragment_tomato". Any other child leaves the value unchanged.
        Fragment current = getChildFragmentManager().findFragmentById(R.id.f_container);
        if (current instanceof TomatoFragment) {
            getViewModel().currentFragment.setValue("fragment_clock");
        } else if (current instanceof ClockDisplayFragment) {
            getViewModel().currentFragment.setValue("fragment_tomato");
        }
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
        Fragment current = getChildFragmentManager().findFragmentById(R.id.f_container);
        if (current instanceof TimerFragment) {
            getViewModel().currentFragment.setValue("fragment_clock");
        } else if (current instanceof ClockDisplayFragment) {
            getViewModel().currentFragment.setValue("fragment_timer");
        }
    }
}
