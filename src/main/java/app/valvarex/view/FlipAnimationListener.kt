/*
 * Uses the animated value as flip progress from 0 to 1 on a DoubleFlipView. It rotates the view
 * toward -180 degrees and swaps the visible text view halfway through. It also squashes the view's
 * height and shades the top view. At the end it hides itself and copies the new text into both
 * text views.
 */
package app.valvarex.view

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

class FlipAnimationListener(
    private val flipView: DoubleFlipView,
    private val dark: Boolean
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val factor = animation.animatedValue as Float
        if (factor <= 0) {
            flipView.alpha = 1f
            flipView.halfView?.alpha = 1f
        }

        if (factor < 0.5f) {
            flipView.textView2?.alpha = 0f
            flipView.textView?.alpha = 1f
        } else {
            flipView.textView?.alpha = 0f
            flipView.textView2?.rotationX = -180f
            flipView.textView2?.alpha = 1f
        }
        flipView.rotationX = -180 * factor
        // Quadratic curve: 1 at the start and end of the flip, flipScaleY halfway through
        val flipScaleY = flipView.flipScaleY
        val t = factor.toDouble()
        // At factor 0 and 1 this is 1, and at 0.5 only the middle term remains and gives
        // flipScaleY.
        val scaleY =
            (t - 0.5) * (factor - 1) / 0.5 + (factor * (factor - 1) / -0.25 * flipScaleY + t * (t - 0.5) / 0.5)
        flipView.scaleY = scaleY.toFloat()
        flipView.topView?.apply {
            val drawable = GradientDrawable()
            drawable.cornerRadius = flipView.bgRadius.toFloat()
            val argb: Int
            // Black shade peaks at halfway with alpha 76 (dark) or 178. After that a faint white
            // fades out, for example factor 0.75 gives alpha (0.05 - 0.0375) * 510 = 6.
            if (factor <= 0.5) {
                argb = Color.argb((255 * (if (dark) 0.3 else 0.7) * factor * 2).toInt(), 0, 0, 0)
            } else {
                argb = Color.argb(((0.05 - factor * 0.05) * 255 * 2).toInt(), 255, 255, 255)
            }
            drawable.setColor(argb)
            background = drawable
        }
        if (factor >= 1) {
            flipView.alpha = 0f
            flipView.textView?.text = flipView.text
            flipView.realText?.text = flipView.text
            flipView.halfView?.alpha = 0f
        }
    }
}
