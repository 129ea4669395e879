package app.ui.webview

import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.ViewCompat
import Y3.InsetsCallback

/** View helpers of the search screen. */
object ViewExtensions {
    /** Hands the view's window insets to [callback] whenever they are applied. */
    @JvmStatic
    fun doOnInsets(view: View, callback: InsetsCallback) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> callback(v, insets) }
        ViewCompat.requestApplyInsets(view)
    }

    /** The search field always shows as a field (not an icon) without the platform's underline. */
    @JvmStatic
    fun applySearchViewStyle(searchView: SearchView) {
        searchView.setIconifiedByDefault(false)
        searchView.findViewById<View>(androidx.appcompat.R.id.search_plate)?.background = null
    }
}
