/*
 * Observes the hideWeek flag and fades the week label found under the root view: true animates its
 * alpha to 0, false animates it back to 1.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.view.ZTextView;

public final class WeekTextAnimator implements Observer {
  public final View rootView;

  public WeekTextAnimator(View view) {
    rootView = view;
  }

  @Override
  public final void onChanged(Object object) {
    View rootView = this.rootView;
    final Boolean bit = (Boolean) object;
    final TextView tvWeek = (ZTextView) rootView.findViewById(R.id.tv_week);
    ViewPropertyAnimator viewPropertyAnimator = null;
    if (tvWeek != null) {
      viewPropertyAnimator = tvWeek.animate();
    }

    if (viewPropertyAnimator != null) {
      // Only alpha changes, so a hidden label still receives clicks. WeekToggleClickListener
      // relies on this to show it again.
      ViewPropertyAnimator alphaAnimator = viewPropertyAnimator.alpha(bit ? 0f : 1f);
      if (alphaAnimator != null) {
        alphaAnimator.start();
      }
    }
  }
}
