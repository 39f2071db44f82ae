/*
 * Logs a click to analytics, then shows a single-choice dialog of orientation labels resolved from
 * string resources, with RotationChoiceListener handling the pick.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.theme.OrientationOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.mad.zenflipclock.ZApp

class ChangeRotationClickListener(private val settingsFragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = Bundle()
        bundle.putString("event", "click")
        try {
            // Analytics failures are caught and printed so the dialog still opens.
            FirebaseAnalytics.getInstance(ZApp.instance).logEvent("click_change_rotation", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val orientationChoiceList = OrientationOptions.orientationLabelIds.map { ZApp.instance.getString(it) }
        // Preselects by matching the current rotation's name text against the labels; a name
        // missing from the list gives -1, so no item is checked.
        val selectedIndex = orientationChoiceList.indexOf(
            OrientationOptions.instance.getOrientationName(settingsFragment.viewModel.rotation.value))
        AlertDialog.Builder(settingsFragment.requireActivity()).apply {
            setSingleChoiceItems(
                orientationChoiceList.toTypedArray(), selectedIndex,
                RotationChoiceListener(settingsFragment)
            )
        }
            .create().show()
    }
}
