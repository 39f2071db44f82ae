/*
 * Maps a screen name to a new fragment: tomato, timer, or the clock for any other value, including
 * null. It then replaces the child container's content.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;

/**
 * Shows the screen named by currentFragment in the main fragment's container.
 */
public final class FragmentSwitchObserver implements Observer<String> {
    public final MainFragment fragment;

    public FragmentSwitchObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String name) {
        Fragment screen;
        if ("fragment_tomato".equals(name)) {
            screen = new TomatoFragment();
        } else if ("fragment_timer".equals(name)) {
            screen = new TimerFragment();
        } else {
            screen = new ClockDisplayFragment();
        }
        Fragment current = fragment.getChildFragmentManager().findFragmentById(R.id.f_container);
        // Matching by class keeps a repeated name from recreating the shown screen. The fresh
        // instance is simply dropped.
        if (current != null && current.getClass() == screen.getClass()) {
            return;
        }
        fragment.getChildFragmentManager().beginTransaction().replace(R.id.f_container, screen).commit();
    }
}
