/*
 * The class is sealed, so code that switches on a row handles both kinds: the one open-now object
 * and a row for each facility type id.
 */
package app.filter

/** A row of the location filter's list that the user can toggle: open now, or one facility type. */
sealed class FilterOption

object OpenNowOption : FilterOption()

class FacilityOption(val typeId: String) : FilterOption()
