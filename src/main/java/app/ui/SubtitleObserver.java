/*
 * Observer of a string key that looks up the key in ResourceCatalog.timeNameSystems and shows the
 * matching name in the settings binding's ampmText. It does nothing while the owner's binding or
 * that view is null.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.layout.SettingsBinding;
import app.clock.viewmodel.ResourceCatalog;
import app.model.KeyValues;

public final class SubtitleObserver implements Observer {
   public final SettingsFragment owner;

   public SubtitleObserver(SettingsFragment owner) {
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
         view = binding.ampmText;
      }
      if (view != null) {
         KeyValues ampm = ResourceCatalog.timeNameSystems.get(key);
         String name;
         // An unknown key or a null name shows an empty string instead of leaving the old text in
         // place.
         if (ampm == null || (name = ampm.name) == null) {
            name = "";
         }
         view.setText(name);
      }
   }
}
