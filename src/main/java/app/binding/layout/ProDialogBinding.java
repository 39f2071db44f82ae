/*
 * Exposes the pro dialog's views to callers as final fields, filled by a subclass that has already
 * located them in the inflated layout. The constructor receives nine views but stores only five as
 * fields; the layout container, the scroll view and the two pro texts reach it only as arguments.
 */
package app.binding.layout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ProDialogBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    static {
        LOCAL_FIELD_COUNT = 0;
    }

    // views
    public final ConstraintLayout buyLayout;
    public final TextView restoreText;
    public final ImageView closeIcon;
    public final TextView coffeeText;
    public final TextView helloText;

    /**
     * The argument order must match the cast list in the implementing constructor, position by
     * position.
     */
    public ProDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout buyLayout, TextView restoreText, ImageView closeIcon, LinearLayout proLayout, NestedScrollView scrollView, TextView coffeeText, TextView helloText, TextView proText, TextView proDescText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyLayout = buyLayout;
        this.restoreText = restoreText;
        this.closeIcon = closeIcon;
        this.coffeeText = coffeeText;
        this.helloText = helloText;
    }
}
