package app.theme;

import android.graphics.Typeface;
import android.view.View;

import app.model.FontConfig;
import kotlin.jvm.internal.Ref;

public final class FontApplyTask implements Runnable {
    public final View view;
    public final Ref.ObjectRef typefaceSource;
    public final FontConfig font;

    public void run() {
        // Reads typefaceSource.element only when the task runs, so a value set after construction
        // is used; it must be a Typeface or null.
        FontUtils.applyFontRecursive(this.view, (Typeface)this.typefaceSource.element, this.font);
    }

    public FontApplyTask(View view, Ref.ObjectRef typefaceSource, FontConfig font) {
        this.view = view;
        this.typefaceSource = typefaceSource;
        this.font = font;
    }
}
