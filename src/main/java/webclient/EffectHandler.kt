/*
 * Turns a link that the web client resolved into an Effect and passes it to the screen's
 * handleEffect. onResult maps log-in links to Empty, external links to Url, and search or location
 * links to Route. Any other object is dropped, and onResult never produces Share.
 */
package webclient

import app.deeplink.DeepLink
import app.deeplink.ExternalLink
import app.deeplink.LocationLink
import app.deeplink.LoginLink
import app.deeplink.SearchLink
import app.deeplink.UriCallback

/** A screen that handles what its web page asks for; the links its web client resolves arrive as effects. */
interface EffectHandler<T> : UriCallback {
    fun handleEffect(effect: T)

    @Suppress("UNCHECKED_CAST")
    override fun onResult(obj: Any) {
        // A null here means the screen has no effect for this kind of link, so handleEffect is not
        // called.
        val effect = when (obj) {
            is LoginLink -> Empty
            is ExternalLink -> Url(obj.url)
            is SearchLink -> Route(obj)
            is LocationLink -> Route(obj)
            else -> null
        }
        effect?.let { handleEffect(it as T) }
    }

    /** What a web page asks of its screen. */
    sealed class Effect

    /** A fresh session (the library's log-in page). */
    object Empty : Effect()

    /** A page to open in a new web page screen. */
    data class Url(val url: String) : Effect()

    /** A link the app shows in its own screen. */
    data class Route(val route: DeepLink) : Effect()

    /** Text to hand to the share sheet. */
    data class Share(val sharableContent: String) : Effect()
}
