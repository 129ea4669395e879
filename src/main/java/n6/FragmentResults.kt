package n6

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener

/**
 * Hears the result a screen's action sheet sends under [requestKey] (a saved search's sheet sends
 * `removed`) and hands its flag to [onListed].
 */
fun Fragment.setAlertsListedListener(requestKey: String, onListed: (Boolean) -> Unit) =
    setFragmentResultListener(requestKey) { _, bundle -> onListed(bundle.getBoolean("removed")) }
