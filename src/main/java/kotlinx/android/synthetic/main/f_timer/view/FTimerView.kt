// A Gradle build with the kotlin-android-extensions plugin would generate these accessors from res/layout/f_timer.xml.
package kotlinx.android.synthetic.main.f_timer.view

import android.view.View
import android.widget.TextView
import com.logic.flipclockpro.R
import com.richpath.RichPathView

val View.timer_time get() = findViewById<TextView>(R.id.timer_time)

val View.battery get() = findViewById<RichPathView>(R.id.battery)
