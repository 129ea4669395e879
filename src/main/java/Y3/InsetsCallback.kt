/*
 * Applies one edge of the system bar insets as padding and keeps the other three paddings as they
 * are.
 */
package Y3

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Pads a view by the system bars' insets: [kind] 27 the top (the search toolbar under the status
 * bar), 28 the bottom (the bottom navigation over the gesture bar).
 */
class InsetsCallback(val kind: Int) : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only 27 pads the top; every other kind, not just 28, pads the bottom.
        when (kind) {
            27 -> view.setPadding(view.paddingLeft, bars.top, view.paddingRight, view.paddingBottom)
            else -> view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
