/*
 * Logs a click event to analytics, then shows a single-choice dialog of theme names. Label ids are
 * filtered by platform version and resolved to strings. The current theme's name from the view
 * model selects the checked row. The same filtered id list goes to OptionSelectListener, so row
 * positions line up with ids.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import app.theme.ThemeOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.logic.flipclockpro.R
import com.mad.zenflipclock.ZApp
import androidx.appcompat.app.AlertDialog

class ThemeClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val bundle = Bundle()
        bundle.putString("event", "click")
        try {
            FirebaseAnalytics.getInstance(ZApp.instance)
                .logEvent("click_change_theme", bundle)
        } catch (e: Exception) {
            // An analytics failure is only printed, so the dialog still opens.
            e.printStackTrace()
        }

        // The automatic theme is only offered from Android P on
        val values: List<Int> = ThemeOptions.themeLabelIds.filter {
            it != R.string.auto_theme || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        }

        val names: MutableList<String> = ArrayList()
        for (id in values) {
            names.add(ZApp.instance.getString(id))
        }

        // If the current name is not in the list, indexOf gives -1 and the dialog opens with no
        // row checked.
        val ix = names.indexOf(
            ThemeOptions.instance.getThemeName(
                fragment.getViewModel().themeKey.value
            )
        )
        val builder = AlertDialog.Builder(
            fragment.requireContext()
        )

        builder.setSingleChoiceItems(
            names.toTypedArray<CharSequence?>(),
            ix, OptionSelectListener(values, fragment)
        )
        builder.create().show()
        fragment.updateThemeSummary()
    }
}
