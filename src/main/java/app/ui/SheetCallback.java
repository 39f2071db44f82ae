/*
 * Bottom sheet callback that calls closeSheet on the owning SettingsFragment when the sheet
 * reaches the collapsed state; slide offsets are ignored.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
   public final SettingsFragment owner;

   public SheetCallback(SettingsFragment owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void onSlide(View view, float slideOffset) {
   }

   @Override
   public void onStateChanged(View view, int newState) {
      // Other states, hidden included, are ignored.
      if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
         this.owner.closeSheet();
      }

   }
}
