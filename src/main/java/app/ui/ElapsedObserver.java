package app.ui;

import androidx.lifecycle.Observer;

import e.p.b.m;

public final class ElapsedObserver implements Observer {
   public final m ticks;

   public ElapsedObserver(m ticks) {
      this.ticks = ticks;
   }

   @Override
   public final void onChanged(Object value) {
      // Milliseconds are stored as whole seconds, and integer division truncates: 1999 becomes 1.
      // A null value throws on unboxing.
      this.ticks.e = (Long)value / 1000;
   }
}
