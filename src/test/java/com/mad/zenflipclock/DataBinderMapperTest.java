/*
 * Inflates the app's layouts through DataBindingUtil and checks that each gives the expected
 * binding class with every public View field filled. It then calls DataBinderMapperImpl directly
 * with an untagged view and a mismatched tag. Both layout checks go through inflate, which uses
 * the themed inflater built once per test instance.
 */
package com.mad.zenflipclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.logic.flipclockpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.binding.layout.PrivacyDialogBinding;
import app.binding.layout.ProDialogBinding;
import app.binding.layout.SettingsBinding;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /**
     * Themed with AppTheme so that attributes the layouts take from the theme resolve while
     * inflating.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    private ViewDataBinding inflate(int layout, Class<?> bindingClass) throws IllegalAccessException {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
        assertTrue(bindingClass.isInstance(binding));
        // getFields covers public fields only, inherited ones included; each View-typed field must
        // be non-null, and its name is the failure message, so the absent view can be told apart.
        for (Field field : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
        return binding;
    }

    @Test
    public void layoutsInflateToTheirBindingsWithEveryViewFound() throws Exception {
        inflate(R.layout.layout_guide, PrivacyDialogBinding.class);
        inflate(R.layout.layout_pro, ProDialogBinding.class);
        SettingsBinding settings = (SettingsBinding) inflate(R.layout.layout_setting, SettingsBinding.class);
        // The versionText field is bound to the tv_version id, not to a view named after the
        // field.
        assertEquals(R.id.tv_version, settings.versionText.getId());
    }

    @Test
    public void wrongOrMissingTagThrowsAndUnknownLayoutGivesNull() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        RuntimeException noTag = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, view, R.layout.layout_pro));
        // The exact class check requires a plain RuntimeException here, not a subclass such as the
        // IllegalArgumentException the mismatched tag gives next.
        assertEquals(RuntimeException.class, noTag.getClass());
        // A tag for layout_guide while layout_pro is asked for is the mismatch case.
        view.setTag("layout/layout_guide_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.layout_pro));

        // layout_main has no binding, so inflate returns null instead of throwing.
        assertNull(DataBindingUtil.inflate(inflater, R.layout.layout_main, null, false));
    }
}
