/*
 * Click handler that calls closeDialog on the owning ProFragment, whichever view was clicked.
 */
package app.ui;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
   public final ProFragment owner;

   public ToggleClickListener(ProFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      this.owner.closeDialog();
   }
}
