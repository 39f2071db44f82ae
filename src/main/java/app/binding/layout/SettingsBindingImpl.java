/*
 * Builds the settings screen binding from an inflated view tree. The static table sViewsWithIds
 * gives each of 67 view ids a slot from 1 to 67. The public constructor asks mapBindings for a
 * 68-entry array with slot 0 holding the root, and the private constructor casts each slot in the
 * base class's parameter order. After wiring, the binding stores itself on the root view and
 * requests a rebind. There are no variables or observed fields, so executeBindings only clears the
 * single dirty bit.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.logic.flipclockpro.R;

public class SettingsBindingImpl extends SettingsBinding  {

    /**
     * Shared by every instance and filled once when the class loads; the keys are resource ids and
     * the values are slot indexes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots run in the order the ids are put here: header views first (hello text, close icon,
        // pro banner) and the studio text last at 67. Adding a view means giving it the next free
        // slot and raising the array size passed to mapBindings.
        sViewsWithIds.put(R.id.tv_hello, 1);
        sViewsWithIds.put(R.id.ic_close, 2);
        sViewsWithIds.put(R.id.card_pro_banner, 3);
        sViewsWithIds.put(R.id.layout_coffee, 4);
        sViewsWithIds.put(R.id.tv_pro, 5);
        sViewsWithIds.put(R.id.tv_pro_desc, 6);
        sViewsWithIds.put(R.id.tv_buymeacoffee, 7);
        // Names like textView stand as they are; slot 8 is passed on as the base constructor's
        // textView argument.
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.layout_change_theme, 9);
        sViewsWithIds.put(R.id.tv_theme, 10);
        sViewsWithIds.put(R.id.layout_change_rotation, 11);
        sViewsWithIds.put(R.id.tv_rotation, 12);
        sViewsWithIds.put(R.id.layout_switch_line, 13);
        sViewsWithIds.put(R.id.switch_line, 14);
        sViewsWithIds.put(R.id.layout_switch_light, 15);
        sViewsWithIds.put(R.id.switch_light, 16);
        sViewsWithIds.put(R.id.layout_auto_theme, 17);
        sViewsWithIds.put(R.id.switch_auto_theme, 18);
        sViewsWithIds.put(R.id.layout_switch_battery, 19);
        sViewsWithIds.put(R.id.tv_battery, 20);
        sViewsWithIds.put(R.id.battery_coffee, 21);
        sViewsWithIds.put(R.id.switch_battery, 22);
        sViewsWithIds.put(R.id.layout_screen_protect, 23);
        sViewsWithIds.put(R.id.tv_screen, 24);
        sViewsWithIds.put(R.id.screen_coffee, 25);
        sViewsWithIds.put(R.id.screen_check, 26);
        sViewsWithIds.put(R.id.layout_change_font, 27);
        sViewsWithIds.put(R.id.tv_font, 28);
        sViewsWithIds.put(R.id.font_coffee, 29);
        sViewsWithIds.put(R.id.tv_font_value, 30);
        sViewsWithIds.put(R.id.layout_change_sound, 31);
        sViewsWithIds.put(R.id.tv_sound, 32);
        sViewsWithIds.put(R.id.sound_coffee, 33);
        sViewsWithIds.put(R.id.tv_sound_value, 34);
        sViewsWithIds.put(R.id.title_clock, 35);
        sViewsWithIds.put(R.id.layout_switch_date, 36);
        sViewsWithIds.put(R.id.tv_date, 37);
        sViewsWithIds.put(R.id.switch_date, 38);
        sViewsWithIds.put(R.id.layout_change_ampm, 39);
        sViewsWithIds.put(R.id.tv_ampm, 40);
        sViewsWithIds.put(R.id.ampm_coffee, 41);
        sViewsWithIds.put(R.id.tv_ampm_value, 42);
        sViewsWithIds.put(R.id.textView2, 43);
        sViewsWithIds.put(R.id.layout_vib, 44);
        sViewsWithIds.put(R.id.tv_vib, 45);
        sViewsWithIds.put(R.id.switch_vib, 46);
        sViewsWithIds.put(R.id.layout_change_tomato_duration, 47);
        sViewsWithIds.put(R.id.tv_tomato, 48);
        sViewsWithIds.put(R.id.tomato_coffee, 49);
        sViewsWithIds.put(R.id.seek_tomato_duration, 50);
        sViewsWithIds.put(R.id.tv_tomato_dur, 51);
        sViewsWithIds.put(R.id.layout_change_rest_duration, 52);
        sViewsWithIds.put(R.id.tv_rest, 53);
        sViewsWithIds.put(R.id.seek_rest_duration, 54);
        sViewsWithIds.put(R.id.tv_rest_dur, 55);
        sViewsWithIds.put(R.id.textView3, 56);
        sViewsWithIds.put(R.id.layout_guide, 57);
        sViewsWithIds.put(R.id.layout_market, 58);
        sViewsWithIds.put(R.id.layout_share, 59);
        sViewsWithIds.put(R.id.layout_join, 60);
        sViewsWithIds.put(R.id.layout_about, 61);
        sViewsWithIds.put(R.id.layout_business, 62);
        sViewsWithIds.put(R.id.privacy_layout, 63);
        sViewsWithIds.put(R.id.tv_privacy, 64);
        sViewsWithIds.put(R.id.tv_terms, 65);
        sViewsWithIds.put(R.id.tv_version, 66);
        sViewsWithIds.put(R.id.tv_studio, 67);
    }
    /**
     * The field is public and starts at -1, but the constructor replaces that with 1 before it
     * returns; any nonzero value reads as pending.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 68 is one more than the highest slot, 67, so every slot index fits. The null argument
        // means no included layouts are resolved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 68, null, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local fields match LOCAL_FIELD_COUNT. Casts follow parameter order, not slot
        // order: bindings[41] (ampm_coffee) goes first as ampmCoffeeImage, bindings[21]
        // (battery_coffee) goes second, and bindings[45] (tv_vib) goes last as vibText. A slot
        // holding a view of another class throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[41]
            , (ImageView) bindings[21]
            , (CardView) bindings[3]
            , (ImageView) bindings[29]
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[61]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[62]
            , (ConstraintLayout) bindings[39]
            , (ConstraintLayout) bindings[27]
            , (ConstraintLayout) bindings[52]
            , (FrameLayout) bindings[11]
            , (ConstraintLayout) bindings[31]
            , (FrameLayout) bindings[9]
            , (ConstraintLayout) bindings[47]
            , (ConstraintLayout) bindings[4]
            , (FrameLayout) bindings[57]
            , (FrameLayout) bindings[60]
            , (FrameLayout) bindings[58]
            , (ConstraintLayout) bindings[23]
            , (FrameLayout) bindings[59]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[36]
            , (FrameLayout) bindings[15]
            , (FrameLayout) bindings[13]
            , (ConstraintLayout) bindings[44]
            , (LinearLayout) bindings[63]
            , (SwitchCompat) bindings[26]
            , (ImageView) bindings[25]
            , (AppCompatSeekBar) bindings[54]
            , (AppCompatSeekBar) bindings[50]
            , (ImageView) bindings[33]
            , (SwitchCompat) bindings[18]
            , (SwitchCompat) bindings[22]
            , (SwitchCompat) bindings[38]
            , (SwitchCompat) bindings[16]
            , (SwitchCompat) bindings[14]
            , (SwitchCompat) bindings[46]
            , (TextView) bindings[8]
            , (TextView) bindings[43]
            , (TextView) bindings[56]
            , (TextView) bindings[35]
            , (ImageView) bindings[49]
            , (TextView) bindings[40]
            , (TextView) bindings[42]
            , (TextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[37]
            , (TextView) bindings[28]
            , (TextView) bindings[30]
            , (TextView) bindings[1]
            , (TextView) bindings[64]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[53]
            , (TextView) bindings[55]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[32]
            , (TextView) bindings[34]
            , (TextView) bindings[67]
            , (TextView) bindings[65]
            , (TextView) bindings[10]
            , (TextView) bindings[48]
            , (TextView) bindings[51]
            , (TextView) bindings[66]
            , (TextView) bindings[45]
            );
        // Slot 0 is the layout's root element, which must be a RelativeLayout for this cast to
        // succeed.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging root with the binding under the dataBinding key lets a later lookup from the
        // view return this instance.
        root.setTag(R.id.dataBinding, this);
        // Locks on this, as executeBindings() and hasPendingBindings() do, so the value is visible
        // to whichever thread calls them.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule a binding pass. When the pass runs it calls
        // executeBindings, which clears the flag, so hasPendingBindings then returns false.
        requestRebind();
    }
    @Override
    public void executeBindings() {
        // Nothing is bound to the views, so clearing the flag under the lock is the whole of an
        // execution.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // This is the same bit the constructor sets; it becomes 1 whatever value it held before.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and keeps nothing, so setting a variable never changes the views
        // or the flags.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change notification marks the binding dirty.
        return false;
    }
}
