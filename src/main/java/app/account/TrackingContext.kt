/*
 * A mutable holder for four optional analytics strings. Each stays null until it is set.
 */
package app.account

/** What the screen in front reports with its analytics events; cleared when it leaves. */
class TrackingContext {
    var screenName: String? = null
    var category: String? = null
    var label: String? = null
    var value: String? = null
}
