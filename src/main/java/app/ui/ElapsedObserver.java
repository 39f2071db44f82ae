/*
 * Stores each observed millisecond count in a shared LongRef as whole seconds, dropping the
 * remainder, so 2500 becomes 2.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref;

public final class ElapsedObserver implements Observer {
   public final Ref.LongRef ticks;

   public ElapsedObserver(Ref.LongRef ticks) {
      this.ticks = ticks;
   }

   @Override
   public final void onChanged(Object value) {
      this.ticks.element = (Long)value / 1000;
   }
}
