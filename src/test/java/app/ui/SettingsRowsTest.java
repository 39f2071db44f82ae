/*
 * Checks the settings sheet's font and sound pickers and its link rows on a started app. Picker
 * rows preview their choice, and rows past the free ones carry a lock that opens the pro dialog
 * without storing anything. A free pick is stored, closes the dialog and updates both the sheet
 * and the clock. Link rows are checked through the intents the shadow application records,
 * including the fallbacks and toasts when no app can handle them.
 */
package app.ui;

import static app.ui.SettingsSheetTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.logic.flipclockpro.R;
import com.mad.zenflipclock.ui.MainActivity;
import com.mad.zenflipclock.view.ZTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import app.AppUtils;
import app.TestApp;
import app.clock.viewmodel.ResourceCatalog;

/** The font and sound pickers and the link rows of the settings sheet. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {
    /**
     * The shadow records each started activity's intent, and getNextStartedActivity hands them out
     * one at a time in start order.
     */
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    /** The rows of the picker dialog the last click opened. */
    static LinearLayout pickerRows() {
        // The rows' LinearLayout is the first child of the first child of the dialog's custom
        // panel.
        ViewGroup custom = ShadowDialog.getLatestDialog().findViewById(R.id.custom);
        return (LinearLayout) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
    }

    static String text(ViewGroup row, int i) {
        return str((TextView) row.getChildAt(i));
    }

    static int image(ViewGroup row, int i) {
        // Returns the resource id the drawable was created from, so icons are compared by
        // resource.
        return shadowOf(((ImageView) row.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    String started() {
        Intent intent = app.getNextStartedActivity();
        // Returns null when nothing has been started since the last read, as after a failed
        // launch.
        return intent == null ? null : intent.getDataString();
    }

    static String toast() {
        return str((TextView) ShadowToast.getLatestToast().getView());
    }

    @Test
    public void fontPickerPreviewsLocksStoresAndAppliesToTheClock() {
        MainActivity activity = TestApp.start(false);
        SettingsFragment sheet = open(activity);
        // Rows preview the current date and time in this pattern; without a locale argument the
        // default locale is used.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/M/d H:mm");
        String before = format.format(new Date());
        click(sheet.binding.changeFontLayout);
        // Times taken before and after the click cover a minute changing while the dialog opens.
        String after = format.format(new Date());
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout rows = pickerRows();
        assertEquals(ResourceCatalog.fontsByName.size(), rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            LinearLayout row = (LinearLayout) rows.getChildAt(i);
            assertTrue(text(row, 1).equals(before) || text(row, 1).equals(after));
            // The first three rows have two children; every later row has a third, the lock.
            assertEquals("locked row " + i, i > 2, row.getChildCount() == 3);
        }

        // Row 3 is the first locked font.
        click(rows.getChildAt(3));
        assertProShown(activity);
        // The default BebasNeue stays stored and the dialog stays open.
        assertEquals("BebasNeue", AppUtils.get("font", "BebasNeue"));
        assertTrue(dialog.isShowing());

        click(rows.getChildAt(2));
        // Row 2 is free, and its name is stored exactly as shown.
        assertEquals("Bai Jamjuree", AppUtils.get("font", ""));
        assertFalse(dialog.isShowing());
        assertEquals("Bai Jamjuree", str(sheet.binding.fontValueText));
        ZTextView date = TestApp.screen(activity).requireView().findViewById(R.id.tv_date);
        // The clock's date label must hold the very font object from the catalog.
        assertSame(ResourceCatalog.fontsByName.get("Bai Jamjuree"), date.font);
    }

    @Test
    public void soundPickerPreviewsLocksAndStores() {
        MainActivity activity = TestApp.start(false);
        SettingsFragment sheet = open(activity);
        click(sheet.binding.changeSoundLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout rows = pickerRows();
        // Sound rows with a divider between each two: "none", "tick", then the locked "switch".
        assertEquals(ResourceCatalog.soundsByName.size() * 2 - 1, rows.getChildCount());
        // Skipping the dividers, index 2 is the second sound and index 4 the third.
        LinearLayout tick = (LinearLayout) rows.getChildAt(2);
        LinearLayout locked = (LinearLayout) rows.getChildAt(4);
        assertEquals("Tick", text(tick, 1));
        // Free rows have no lock icon.
        assertEquals(2, tick.getChildCount());
        assertEquals(R.drawable.ic_vip, image(locked, 2));

        // Child 0 is the play button: it plays the sound through the activity's sound pool and
        // switches to the pause icon.
        click(tick.getChildAt(0));
        assertEquals(R.drawable.pause_light, image(tick, 0));
        assertTrue(shadowOf(activity.soundHolder.soundPool).wasResourcePlayed(R.raw.flip_sound_tick));
        // After a second of looper time the icon is back to play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(R.drawable.play_light, image(tick, 0));

        click(locked);
        assertProShown(activity);
        // The locked sound is not stored, so "none" remains.
        assertEquals("none", AppUtils.get("sound", "none"));
        // Tapping the row itself, not its play button, selects the sound.
        click(tick);
        assertEquals("tick", AppUtils.get("sound", ""));
        assertFalse(dialog.isShowing());
        assertEquals("Tick", str(sheet.binding.soundValueText));
    }

    @Test
    public void linkRowsStartTheirIntents() {
        MainActivity activity = TestApp.start(false);
        SettingsFragment sheet = open(activity);
        click(sheet.binding.marketLayout);
        // The market row asks for the store app first.
        assertEquals("market://details?id=com.logic.flipclockpro", started());
        click(sheet.binding.aboutLayout);
        // The about row opens the web store page instead.
        assertEquals("https://play.google.com/store/apps/details?id=com.logic.flipclockpro/", started());
        click(sheet.binding.guideLayout);
        assertEquals("https://docs.example/help/guide-b", started());
        click(sheet.binding.joinLayout);
        assertEquals("https://docs.example/help-b", started());

        // Sharing goes through a chooser whose EXTRA_INTENT carries the ACTION_SEND intent with
        // the share text.
        click(sheet.binding.shareLayout);
        Intent share = app.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_TEXT));
        click(sheet.binding.businessLayout);
        Intent mail = app.getNextStartedActivity();
        // Mail uses ACTION_SENDTO with a mailto address and the subject as an extra.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals(activity.getString(R.string.email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void marketFallsBackToTheWebPageThenAToastAndMailWithoutAppToasts() {
        MainActivity activity = TestApp.start(false);
        SettingsFragment sheet = open(activity);
        // With checking on, a start whose intent no activity resolves fails instead of being
        // recorded.
        app.checkActivities(true);
        click(sheet.binding.marketLayout);
        assertNull(started());
        // Neither the store intent nor the web page resolves, so the market row shows a toast.
        assertEquals("Not found market", toast());
        click(sheet.binding.businessLayout);
        assertNull(started());
        // No mail app resolves either, so the mail row also shows a toast.
        assertEquals("can't launch email app", toast());

        String web = "https://play.google.com/store/apps/details?id=com.logic.flipclockpro";
        // Once the web page resolves, the market row falls back to it, without the trailing slash
        // the about row uses.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        click(sheet.binding.marketLayout);
        assertEquals(web, started());
    }
}
