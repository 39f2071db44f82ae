/*
 * Holds typed references to the privacy dialog's button and two text views for code that has
 * inflated the layout; a subclass finds these views and passes them in, and with zero local fields
 * nothing is observed.
 */
package app.binding.layout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PrivacyDialogBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    // views
    public final Button showPrivacyButton;
    public final TextView disagreeText;
    public final TextView okText;

    public PrivacyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button showPrivacyButton, TextView disagreeText, TextView okText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showPrivacyButton = showPrivacyButton;
        this.disagreeText = disagreeText;
        this.okText = okText;
    }
}
