/*
 * Applies a theme picked from a dialog list. It maps the tapped label to a theme value, stores it
 * on the settings view model, closes the dialog and then dismisses the fragment.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.List;

import app.theme.ThemeOptions;

public final class OptionSelectListener implements DialogInterface.OnClickListener {
  public final List keys;
  public final SettingsFragment fragment;

  public OptionSelectListener(List list, SettingsFragment settingsFragment) {

    keys = list;
    fragment = settingsFragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int n) {
    String val;
    dialog.dismiss();

    // n indexes keys, which must follow the dialog's item order. An unmapped label falls back to
    // dark.
    Object res = ThemeOptions.labelResToValue.get(keys.get(n));
    if (res == null) {
      res = "dark";
    }

    val = (String) res;
    fragment.getViewModel().setTheme(val);

    fragment.dismiss();
  }
}
