package app.model;

/**
 * timeMillis is the only mutable field, and it starts equal to initialMillis.
 */
public final class TimeState {
   public final long initialMillis;
   public long timeMillis;

   public TimeState() {
      // Mask 1 forces initialMillis to 0, so both fields start at zero.
      this(0L, 1);
   }

   public TimeState(long initialMillis) {
      this.initialMillis = initialMillis;
      this.timeMillis = initialMillis;
   }

   // Bit 1 of mask selects the default value
   public TimeState(long initialMillis, int mask) {
      this((mask & 1) != 0 ? 0L : initialMillis);
   }
}
