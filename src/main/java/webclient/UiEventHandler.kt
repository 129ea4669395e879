/*
 * Maps a link that the web client resolved to a UiAction and passes it to the screen's
 * handleEvent. UiAction.of decides the mapping: a log-in link opens the log-in screen and a search
 * link carries its request. Anything else, including null, gives no action, so handleEvent is not
 * called. UiAction.of never builds SearchEvent or ShowEvent.
 */
package webclient

import app.deeplink.LoginLink
import app.deeplink.SearchLink
import app.deeplink.UriCallback
import com.selsanex.core.datamodels.requestmodel.SearchRequest

/** A screen that handles what its web page asks for; the links its web client resolves arrive as [UiAction]s. */
interface UiEventHandler<T> : UriCallback {
    fun handleEvent(event: T)

    @Suppress("UNCHECKED_CAST")
    override fun onResult(obj: Any) {
        UiAction.of(obj)?.let { handleEvent(it as T) }
    }
}

/** What a web page asks of its screen. */
sealed class UiAction {
    /** The page wants a fresh session (the library's log-in page). */
    object OpenLoginScreen : UiAction()

    companion object {
        /** The action for a link the web client resolved, or null when the screen has none for it. */
        @JvmStatic
        fun of(link: Any?): UiAction? = when (link) {
            is LoginLink -> OpenLoginScreen
            is SearchLink -> UrlVisitHandlerEvent(link.request)
            else -> null
        }
    }
}

/** A search link in the page: the search screen runs its request. */
data class UrlVisitHandlerEvent(val url: SearchRequest) : UiAction()

/** A search for words the page gives. */
data class SearchEvent(val queryString: String) : UiAction()

/** A text the page wants shown. */
data class ShowEvent(val text: String) : UiAction()
