package app.ui;

/**
 * Start, pause, resume and stop operations for a timer.
 */
public interface TimerControls {
   void pause();

   void resume();

   void start();

   void stop();
}
