/*
 * Holds a single constant, so a non-null value of it is always BACK.
 */
package V2

/** The search toolbar's navigation icon: BACK when the screen opened on a request from another screen. */
enum class NavigationIcon {
    BACK
}
