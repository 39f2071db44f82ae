package app.ui;

import android.view.View;

/**
 * Hides the system UI again whenever its visibility changes.
 */
public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
   public final View view;
   public final FullscreenActivity activity;

   public SystemUiListener(View view, FullscreenActivity activity) {
      this.view = view;
      this.activity = activity;
   }

   @Override
   public final void onSystemUiVisibilityChange(int visibility) {
      View view = this.view;
      FullscreenActivity activity = this.activity;
      // Posting defers applyFullscreen to the view's message queue instead of running it inside the
      // callback.
      view.post(new RefreshRunnable(activity));
   }
}
