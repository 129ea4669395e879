/*
 * Each constant's key equals its name; for example, OPEN_NOW has the key "OPEN_NOW".
 */
package app.locationfilter

/** The location filter's sections; the key is the section id of their check box rows. */
enum class ExploreCategory(val key: String) {
    OPEN_NOW("OPEN_NOW"),
    FACILITIES("FACILITIES")
}
