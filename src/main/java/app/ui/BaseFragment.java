package app.ui;

/**
 * Base of the clock, tomato and timer screens.
 */
public class BaseFragment extends ClockFragment {
}
