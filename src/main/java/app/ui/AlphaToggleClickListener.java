package app.ui;

import android.view.View;

public final class AlphaToggleClickListener implements View.OnClickListener {
    public final ClockDisplayFragment fragment;

    public AlphaToggleClickListener(ClockDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Ignore clicks while the view is fading between hidden and shown
        if (!(view.getAlpha() > 0.0F) || !(view.getAlpha() < 0.6)) {
            // Alpha here is either 0, which shows the view, or at least 0.6, which hides it.
            boolean hide = view.getAlpha() > 0.0F;
            fragment.getClockViewModel().setHideDate(hide);
        }
    }
}
