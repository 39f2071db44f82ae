package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.theme.ThemeOptions;

import com.logic.flipclockpro.R;

/**
 * Shows the theme label for the key.
 */
public final class ThemeTitleObserver implements Observer {
   public final SettingsFragment owner;

   public ThemeTitleObserver(SettingsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onChanged(Object value) {
      Fragment fragment = this.owner;
      String key = (String)value;
      // Expects owner.getView() to be non-null and to contain R.id.tv_theme. Otherwise setText is
      // called on null and throws.
      View view = fragment.getView();
      ((TextView)(view == null ? null : view.findViewById(R.id.tv_theme))).setText(ThemeOptions.instance.getThemeName(key));
   }
}
