/*
 * Observes the hideDate flag and fades the date label found under the root view: true animates its
 * alpha to 0, false animates it back to 1.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.view.ZTextView;

public final class DateTextAnimator implements Observer {
  public final View rootView;

  public DateTextAnimator(View view) {
    rootView = view;
  }

  @Override
  public final void onChanged(Object object) {
    View rootView = this.rootView;
    final Boolean bit = (Boolean) object;
    final TextView tvDate = (ZTextView) rootView.findViewById(R.id.tv_date);
    ViewPropertyAnimator viewPropertyAnimator = null;
    if (tvDate != null) {
      viewPropertyAnimator = tvDate.animate();
    }

    if (viewPropertyAnimator != null) {
      // Only alpha changes, so a hidden label keeps its place in the layout and still receives
      // clicks at alpha 0.
      ViewPropertyAnimator alphaAnimator = viewPropertyAnimator.alpha(bit ? 0f : 1f);
      if (alphaAnimator != null) {
        alphaAnimator.start();
      }
    }
  }
}
