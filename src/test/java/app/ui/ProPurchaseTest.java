/*
 * Drives the pro purchase flow on a started app. A swipe opens the settings sheet, and tapping its
 * locked battery row opens the pro dialog. Purchase results are then fed straight to the listeners
 * of the dialog and of the sheet. A success or an already-owned item must store "coffee
 * purchased", drop the lock badge, close the dialog and still hold after a new start; a cancel or
 * an error only shows a toast.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import app.AppUtils;
import app.TestApp;

@RunWith(RobolectricTestRunner.class)
public class ProPurchaseTest {

    @Test
    public void startedAppStaysLockedAndBuyingFails() {
        MainActivity activity = TestApp.start(false);
        SettingsFragment sheet = openSheet(activity);
        ProFragment pro = openPro(activity, sheet);
        // Under Robolectric the buy button ends in the failure toast, and the app stays locked.
        click(pro, R.id.btn_buy);
        assertEquals(text(R.string.purchase_failed), toast());
        // Restore finds nothing to restore, so the sheet is still locked.
        click(pro, R.id.btn_restore);
        assertLocked(sheet);
        // Tapping tv_hello only answers with the not-installed toast.
        click(pro, R.id.tv_hello);
        assertEquals(text(R.string.wechat_not_installed), toast());
        // The close icon removes the dialog from the fragment manager.
        click(pro, R.id.ic_close);
        assertNull(proDialog(activity));
    }

    @Test
    public void purchaseInTheDialogUnlocksAndSurvivesARestart() throws Exception {
        MainActivity activity = TestApp.start(false);
        SettingsFragment sheet = openSheet(activity);
        ProFragment pro = openPro(activity, sheet);
        // Code 0 is the billing library's OK, passed with one unacknowledged purchase of the
        // coffee product.
        new PurchaseListener(pro).onPurchasesUpdated(result(0), purchases());
        // The unlock needs the looper to run, so time is given before checking.
        TestApp.runFor(300);
        assertEquals(text(R.string.thanks), toast());
        assertUnlocked(sheet);
        assertNull(proDialog(activity));
        assertRestartUnlocked();
    }

    @Test
    public void dialogCancelAndFailureStayLockedAndAlreadyOwnedUnlocks() {
        MainActivity activity = TestApp.start(false);
        SettingsFragment sheet = openSheet(activity);
        PurchaseListener listener = new PurchaseListener(openPro(activity, sheet));
        // Code 1 is USER_CANCELED; the purchase list is null for the results other than OK.
        listener.onPurchasesUpdated(result(1), null);
        assertEquals(text(R.string.purchase_canceled), toast());
        assertLocked(sheet);
        // Code 6 is ERROR and shows the failure toast.
        listener.onPurchasesUpdated(result(6), null);
        assertEquals(text(R.string.purchase_failed), toast());
        assertLocked(sheet);
        // Code 7 is ITEM_ALREADY_OWNED, which unlocks just as a new purchase does.
        listener.onPurchasesUpdated(result(7), null);
        TestApp.runFor(300);
        assertEquals(text(R.string.thanks), toast());
        assertUnlocked(sheet);
    }

    @Test
    public void purchaseInTheSheetUnlocksAndSurvivesARestart() throws Exception {
        MainActivity activity = TestApp.start(false);
        SettingsFragment sheet = openSheet(activity);
        // The sheet has its own listener, for purchases started from the sheet; it must answer the
        // same codes in the same way.
        PurchaseUpdateListener listener = new PurchaseUpdateListener(sheet);
        listener.onPurchasesUpdated(result(1), null);
        assertEquals(text(R.string.purchase_canceled), toast());
        listener.onPurchasesUpdated(result(6), null);
        assertEquals(text(R.string.purchase_failed), toast());
        assertLocked(sheet);
        listener.onPurchasesUpdated(result(0), purchases());
        TestApp.runFor(300);
        assertEquals(text(R.string.thanks), toast());
        assertUnlocked(sheet);
        assertRestartUnlocked();
    }

    @Test
    public void alreadyOwnedInTheSheetUnlocks() {
        MainActivity activity = TestApp.start(false);
        SettingsFragment sheet = openSheet(activity);
        // An already-owned result unlocks without any purchase list.
        new PurchaseUpdateListener(sheet).onPurchasesUpdated(result(7), null);
        TestApp.runFor(300);
        assertEquals(text(R.string.thanks), toast());
        assertUnlocked(sheet);
    }

    /** Swipes up on the clock screen, which opens the settings sheet. */
    private static SettingsFragment openSheet(MainActivity activity) {
        DisplayMetrics metrics = activity.metrics;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Down at 80% of the height, move at 50% and up at 20%, 10 ms apart, in the middle
            // column: an upward swipe over 60% of the screen.
            activity.onTouchEvent(MotionEvent.obtain(0, i * 10, actions[i], metrics.widthPixels / 2f,
                    metrics.heightPixels * (0.8f - 0.3f * i), 0));
        }
        TestApp.runFor(300);
        SettingsFragment sheet = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(SettingsFragment.class.getName());
        assertNotNull(sheet);
        return sheet;
    }

    /** Taps the locked battery row. */
    private static ProFragment openPro(MainActivity activity, SettingsFragment sheet) {
        assertLocked(sheet);
        // While locked, the battery row opens the pro dialog instead of switching the battery
        // display.
        sheet.binding.switchBatteryLayout.performClick();
        TestApp.runFor(300);
        assertNotNull(proDialog(activity));
        return proDialog(activity);
    }

    private static ProFragment proDialog(MainActivity activity) {
        return (ProFragment) activity.getSupportFragmentManager().findFragmentByTag(ProFragment.class.getName());
    }

    private static void click(ProFragment pro, int id) {
        pro.requireView().findViewById(id).performClick();
        TestApp.runFor(300);
    }

    private static void assertLocked(SettingsFragment sheet) {
        // The flag is stored under a key that contains a space; assertUnlocked checks the same
        // key.
        assertEquals(false, AppUtils.get("coffee purchased", false));
        assertFalse(sheet.isUnlocked());
        // The coffee badge on the battery row marks it as a pro feature.
        assertEquals(View.VISIBLE, sheet.binding.batteryCoffeeImage.getVisibility());
    }

    private static void assertUnlocked(SettingsFragment sheet) {
        assertEquals(true, AppUtils.get("coffee purchased", false));
        assertTrue(sheet.isUnlocked());
        assertEquals(View.GONE, sheet.binding.batteryCoffeeImage.getVisibility());
    }

    /** A new start reads the stored purchase: no badges, and the battery row no longer asks to buy. */
    private static void assertRestartUnlocked() {
        MainActivity restarted = TestApp.start(false);
        SettingsFragment sheet = openSheet(restarted);
        assertUnlocked(sheet);
        // Once unlocked, the battery row no longer opens the dialog.
        sheet.binding.switchBatteryLayout.performClick();
        TestApp.runFor(300);
        assertNull(proDialog(restarted));
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static List<Purchase> purchases() throws Exception {
        // Purchase parses this JSON itself; the product id is coffee and the signature is not
        // checked here.
        return Collections.singletonList(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coffee\","
                + "\"purchaseState\":0,\"purchaseToken\":\"token\",\"acknowledged\":false}", "signature"));
    }

    private static String text(int id) {
        // Strings come from the running application, so they match the resources the app itself
        // shows.
        return com.mad.zenflipclock.ZApp.instance.getString(id);
    }

    private static String toast() {
        // The latest toast's view is a TextView, as ToastTest also relies on.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
