/*
 * Builds the privacy dialog binding from an inflated view tree. A static id table tells
 * mapBindings which slot each view lands in, and the private constructor casts those slots into
 * the base class fields. A single dirty bit drives rebinding. No variables are bound, so executing
 * bindings only clears that bit, and the rebind requested at construction or by invalidateAll
 * leaves the views unchanged.
 */
package app.binding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.logic.flipclockpro.R;

public class PrivacyDialogBindingImpl extends PrivacyDialogBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns; slot 0 is kept for the root, so
        // these ids take 1 to 3 and the array needs four entries.
        sViewsWithIds.put(R.id.btn_show_privacy, 1);
        sViewsWithIds.put(R.id.tv_disagree, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public PrivacyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PrivacyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Starts with bit 0 set, so hasPendingBindings() returns true until executeBindings() clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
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
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and discards the value, because this binding stores no
        // variables.
        return true;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
