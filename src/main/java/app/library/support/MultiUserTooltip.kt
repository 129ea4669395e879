/*
 * Adds a tooltip to a fragment's account name. The tooltip is set again each time the fragment
 * creates a new view.
 */
package app.library.support

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import com.selsanex.R

/** The tooltip of a screen's account switcher (the toolbar's signed-in name). */
object MultiUserTooltip {
    /** Once [fragment]'s view exists, its account item shows the name's accessibility text as its tooltip. */
    @JvmStatic
    fun initialize(fragment: Fragment) {
        // Observed with the fragment itself as owner, so one observer outlives view recreation and
        // reruns for each new view. A null owner means the view was destroyed, and nothing is
        // done.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            val name = owner?.let { fragment.view?.findViewById<TextView>(R.id.username) } ?: return@observe
            // Set on the name's parent when that parent is a View, otherwise on the name itself.
            // The text is the content description at this moment, so a later change isn't
            // reflected.
            TooltipCompat.setTooltipText(name.parent as? View ?: name, name.contentDescription)
        }
    }
}
