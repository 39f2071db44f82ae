package app.ui;

/**
 * Posted to a view so applyFullscreen runs on that view's thread.
 */
public final class RefreshRunnable implements Runnable {
   public final FullscreenActivity activity;

   public RefreshRunnable(FullscreenActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      this.activity.applyFullscreen();
   }
}
