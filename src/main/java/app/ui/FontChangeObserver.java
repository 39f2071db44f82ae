package app.ui;

import android.graphics.Typeface;
import android.view.View;

import androidx.lifecycle.Observer;

import com.mad.zenflipclock.ui.MainActivity;

import app.clock.viewmodel.ResourceCatalog;
import app.model.FontConfig;
import app.theme.FontApplyTask;
import kotlin.jvm.internal.Ref;

/**
 * Applies the chosen font to every text view under the activity's root view.
 */
public final class FontChangeObserver implements Observer<String> {
    public final MainActivity activity;

    public FontChangeObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String fontName) {
        FontConfig font = ResourceCatalog.fontsByName.get(fontName);
        // An unknown name or the empty "System" path gives the default typeface.
        Ref.ObjectRef typeface = new Ref.ObjectRef();
        if (font == null || font.path.isEmpty()) {
            typeface.element = Typeface.DEFAULT;
        } else {
            typeface.element = Typeface.createFromAsset(activity.getAssets(), font.path);
        }
        View rootView = activity.getWindow().getDecorView();
        rootView.post(new FontApplyTask(rootView, typeface, font));
    }
}
