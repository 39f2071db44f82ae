/*
 * Observer of a string key that shows OrientationOptions.instance.getOrientationName for that key
 * in the settings binding's rotationText. It does nothing while the owner's binding is null or has
 * no rotationText.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;
import app.theme.OrientationOptions;

public final class TitleObserver implements Observer {
   public final SettingsFragment owner;

   public TitleObserver(SettingsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      SettingsFragment owner = this.owner;
      String key = (String)value;
      SettingsBinding binding = owner.binding;
      TextView view;
      if (binding == null) {
         view = null;
      } else {
         view = binding.rotationText;
      }
      if (view != null) {
         view.setText(OrientationOptions.instance.getOrientationName(key));
      }
   }
}
