/*
 * Observer of a Boolean that fades root's battery view to alpha 0 when the value is true and to
 * 0.6 when it is false. Nothing happens if root has no such view.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.logic.flipclockpro.R;
import com.richpath.RichPathView;

public final class BatteryObserver implements Observer {
   public final View root;

   public BatteryObserver(View root) {
      this.root = root;
   }

   @Override
   public final void onChanged(Object value) {
      View root = this.root;
      Boolean hidden = (Boolean)value;
      // The view is cast to RichPathView, so a view of another type under this id throws
      // ClassCastException.
      ImageView battery = (RichPathView)root.findViewById(R.id.battery);
      ViewPropertyAnimator animator;
      if (battery == null) {
         animator = null;
      } else {
         animator = battery.animate();
      }
      if (animator != null) {
         ViewPropertyAnimator alphaAnimator = animator.alpha(hidden.booleanValue() ? 0.0F : 0.6F);
         if (alphaAnimator != null) {
            alphaAnimator.start();
         }
      }
   }
}
