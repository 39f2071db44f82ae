/*
 * Gives settings screen code typed, final references to its views. These fall into row containers,
 * the switches and seek bars that hold setting values, small icon images beside some rows, and
 * labels and value texts. A subclass finds the views in the inflated layout and passes all of them
 * into the single constructor. The constructor stores them and hands the component, root and local
 * field count to ViewDataBinding. The local field count is zero, so nothing is observed and the
 * fields are plain view handles.
 */
package app.binding.layout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    /**
     * Zero means the binding tracks no observable fields; it matches the zero that the
     * implementing constructor passes up.
     */
    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    // views
    public final ImageView ampmCoffeeImage;
    public final ImageView batteryCoffeeImage;
    public final CardView cardProBanner;
    public final ImageView fontCoffeeImage;
    public final ImageView closeIcon;
    public final FrameLayout aboutLayout;
    public final FrameLayout businessLayout;
    public final ConstraintLayout changeAmpmLayout;
    public final ConstraintLayout changeFontLayout;
    /**
     * Row containers mix FrameLayout and ConstraintLayout, for example changeRotationLayout here
     * versus changeAmpmLayout above. The declared type must match the view's class, or the cast in
     * the implementing constructor fails.
     */
    public final FrameLayout changeRotationLayout;
    public final ConstraintLayout changeSoundLayout;
    public final FrameLayout changeThemeLayout;
    public final ConstraintLayout changeTomatoDurationLayout;
    public final ConstraintLayout coffeeLayout;
    public final FrameLayout guideLayout;
    public final FrameLayout joinLayout;
    public final FrameLayout marketLayout;
    public final ConstraintLayout screenProtectLayout;
    public final FrameLayout shareLayout;
    public final ConstraintLayout switchBatteryLayout;
    public final ConstraintLayout switchDateLayout;
    public final FrameLayout switchLineLayout;
    public final ConstraintLayout vibLayout;
    public final LinearLayout privacyLayout;
    /**
     * screenCheck is a SwitchCompat like the other switches and is read from slot 26,
     * screen_check.
     */
    public final SwitchCompat screenCheck;
    public final ImageView screenCoffeeImage;
    /**
     * The two seek bars come from slots 54 and 50, seek_rest_duration and seek_tomato_duration.
     * Their labels, restDurText and tomatoDurText, come from slots 55 and 51.
     */
    public final AppCompatSeekBar seekRestDuration;
    public final AppCompatSeekBar seekTomatoDuration;
    public final ImageView soundCoffeeImage;
    public final SwitchCompat switchBattery;
    public final SwitchCompat switchDate;
    public final SwitchCompat switchLine;
    public final SwitchCompat switchVib;
    public final ImageView tomatoCoffeeImage;
    /**
     * Each setting row pairs a label with a value text and an icon image where those exist. For
     * example, the am/pm row uses ampmText (slot 40), ampmValueText (slot 42) and ampmCoffeeImage
     * (slot 41).
     */
    public final TextView ampmText;
    public final TextView ampmValueText;
    public final TextView batteryText;
    public final TextView buyMeACoffeeText;
    public final TextView fontText;
    public final TextView fontValueText;
    public final TextView helloText;
    public final TextView privacyText;
    public final TextView restDurText;
    public final TextView rotationText;
    public final TextView screenText;
    public final TextView soundText;
    public final TextView soundValueText;
    public final TextView termsText;
    public final TextView tomatoText;
    public final TextView tomatoDurText;
    public final TextView versionText;

    /**
     * Parameters are matched by position to the implementing constructor's cast list: 67 views in
     * all, for slots 1 through 67. Renaming is free, but reordering a parameter here means
     * reordering the casts there.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ampmCoffeeImage, ImageView batteryCoffeeImage, CardView cardProBanner, ImageView fontCoffeeImage, ImageView closeIcon, FrameLayout aboutLayout, FrameLayout autoThemeLayout, FrameLayout businessLayout, ConstraintLayout changeAmpmLayout, ConstraintLayout changeFontLayout, ConstraintLayout changeRestDurationLayout, FrameLayout changeRotationLayout, ConstraintLayout changeSoundLayout, FrameLayout changeThemeLayout, ConstraintLayout changeTomatoDurationLayout, ConstraintLayout coffeeLayout, FrameLayout guideLayout, FrameLayout joinLayout, FrameLayout marketLayout, ConstraintLayout screenProtectLayout, FrameLayout shareLayout, ConstraintLayout switchBatteryLayout, ConstraintLayout switchDateLayout, FrameLayout switchLightLayout, FrameLayout switchLineLayout, ConstraintLayout vibLayout, LinearLayout privacyLayout, SwitchCompat screenCheck, ImageView screenCoffeeImage, AppCompatSeekBar seekRestDuration, AppCompatSeekBar seekTomatoDuration, ImageView soundCoffeeImage, SwitchCompat switchAutoTheme, SwitchCompat switchBattery, SwitchCompat switchDate, SwitchCompat switchLight, SwitchCompat switchLine, SwitchCompat switchVib, TextView textView, TextView textView2, TextView textView3, TextView titleClock, ImageView tomatoCoffeeImage, TextView ampmText, TextView ampmValueText, TextView batteryText, TextView buyMeACoffeeText, TextView dateText, TextView fontText, TextView fontValueText, TextView helloText, TextView privacyText, TextView proText, TextView proDescText, TextView restText, TextView restDurText, TextView rotationText, TextView screenText, TextView soundText, TextView soundValueText, TextView studioText, TextView termsText, TextView themeText, TextView tomatoText, TextView tomatoDurText, TextView versionText, TextView vibText) {
        // Of the 67 views received, 51 are stored. The other 16 are accepted but not kept, so they
        // cannot be reached through this class; examples are autoThemeLayout, switchLight,
        // titleClock and the three textView parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.ampmCoffeeImage = ampmCoffeeImage;
        this.batteryCoffeeImage = batteryCoffeeImage;
        this.cardProBanner = cardProBanner;
        this.fontCoffeeImage = fontCoffeeImage;
        this.closeIcon = closeIcon;
        this.aboutLayout = aboutLayout;
        this.businessLayout = businessLayout;
        this.changeAmpmLayout = changeAmpmLayout;
        this.changeFontLayout = changeFontLayout;
        this.changeRotationLayout = changeRotationLayout;
        this.changeSoundLayout = changeSoundLayout;
        this.changeThemeLayout = changeThemeLayout;
        this.changeTomatoDurationLayout = changeTomatoDurationLayout;
        this.coffeeLayout = coffeeLayout;
        this.guideLayout = guideLayout;
        this.joinLayout = joinLayout;
        this.marketLayout = marketLayout;
        this.screenProtectLayout = screenProtectLayout;
        this.shareLayout = shareLayout;
        this.switchBatteryLayout = switchBatteryLayout;
        this.switchDateLayout = switchDateLayout;
        this.switchLineLayout = switchLineLayout;
        this.vibLayout = vibLayout;
        this.privacyLayout = privacyLayout;
        this.screenCheck = screenCheck;
        // screenCoffeeImage is slot 25, which sits between the screen label (24) and the switch
        // (26) in the mapping.
        this.screenCoffeeImage = screenCoffeeImage;
        this.seekRestDuration = seekRestDuration;
        this.seekTomatoDuration = seekTomatoDuration;
        this.soundCoffeeImage = soundCoffeeImage;
        this.switchBattery = switchBattery;
        this.switchDate = switchDate;
        this.switchLine = switchLine;
        this.switchVib = switchVib;
        this.tomatoCoffeeImage = tomatoCoffeeImage;
        // Text fields are assigned in declaration order; for example, helloText gets the view from
        // slot 1 and buyMeACoffeeText gets the one from slot 7.
        this.ampmText = ampmText;
        this.ampmValueText = ampmValueText;
        this.batteryText = batteryText;
        this.buyMeACoffeeText = buyMeACoffeeText;
        this.fontText = fontText;
        this.fontValueText = fontValueText;
        this.helloText = helloText;
        this.privacyText = privacyText;
        this.restDurText = restDurText;
        this.rotationText = rotationText;
        this.screenText = screenText;
        this.soundText = soundText;
        this.soundValueText = soundValueText;
        this.termsText = termsText;
        this.tomatoText = tomatoText;
        this.tomatoDurText = tomatoDurText;
        this.versionText = versionText;
    }
}
