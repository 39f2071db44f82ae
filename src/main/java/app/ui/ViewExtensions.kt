/*
 * View visibility shorthands, and a toggle that turns null into true.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun MutableLiveData<Boolean>.toggle() {
    value = value != true
}
