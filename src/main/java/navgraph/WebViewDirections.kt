package navgraph

import androidx.navigation.NavDirections
import com.selsanex.helpers.Presenter
import n6.BundleBuilder

/** Directions to the web page screen from anywhere in the graph. */
object WebViewDirections {
    /** The web page screen showing [url]. */
    @JvmStatic
    fun actionGlobalWebView(url: String, presenter: Presenter): NavDirections = BundleBuilder.build(url, presenter)
}
