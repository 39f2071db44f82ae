package app.ui;

/**
 * Start, pause, resume and stop operations for a timer.
 */
public interface TimerControls {
   void pause();

   void resume();

   void start();

   void stop();

   // Horizontal swipes switch to the tomato and timer screens, vertical ones to the empty pair.
   default void onSwipeRight() { resume(); }

   default void onSwipeLeft() { stop(); }

   default void onSwipeDown() { pause(); }

   default void onSwipeUp() { start(); }
}
