/*
 * Click handler that calls closeSheet on the owning SettingsFragment, whichever view was clicked.
 */
package app.ui;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
   public final SettingsFragment owner;

   public CloseClickListener(SettingsFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.closeSheet();
   }
}
