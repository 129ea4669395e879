/*
 * Maps the links that the web client resolves to the four actions a page screen can take. The
 * screen then handles the chosen event through KeyHandler.
 */
package h3

import app.deeplink.DeepLink
import app.deeplink.ExternalLink
import app.deeplink.LocationLink
import app.deeplink.LoginLink
import app.deeplink.SearchLink

/** What a web page asks of its screen: reload, open a link, open an app screen or share. */
sealed class WebPageEvent {
    /** The page wants a fresh session (the library's log-in page): sign in again and reload. */
    object Instance : WebPageEvent()

    /** A page to open in a new web page screen. */
    data class Link(val url: String) : WebPageEvent()

    /** A link that the app shows in its own screen. */
    data class Flow(val url: DeepLink) : WebPageEvent()

    /** A page address to hand to the share sheet. */
    data class Share(val url: String) : WebPageEvent()

    /**
     * SearchLink and LocationLink both become a Flow carrying the link itself. An ExternalLink
     * with url u becomes Link(u). Any other object, including null, gives null, so no event is
     * raised.
     */
    companion object {
        /** The event for a link the web client resolved, or null when the screen has none for it. */
        @JvmStatic
        fun of(link: Any?): WebPageEvent? = when (link) {
            is LoginLink -> Instance
            is ExternalLink -> Link(link.url)
            is SearchLink -> Flow(link)
            is LocationLink -> Flow(link)
            else -> null
        }
    }
}
