/*
 * Adapts the filter screen's argument names to the SwitchFilter and CheckBoxFilter constructors
 * and reorders the arguments to match them. isDisabled is negated into the enabled flag the
 * constructors take, so a disabled row is built with that flag false.
 */
package app.sections

/**
 * The aliases let these functions share the class names while still reaching the constructors.
 */
private typealias SwitchRow = SwitchFilter
private typealias CheckBoxRow = CheckBoxFilter

/**
 * A switch row of the events filter, by the names the filter screen gives its parts: [parentId]
 * the group's key, [status] the "preferred" label, [isDisabled] while a load runs, [query] the
 * switch's tint when on (the brand colour).
 */
fun SwitchFilter(query: String?, parentId: String?, id: String, title: String, status: String?,
                 isPreferred: Boolean, isSelected: Boolean, isDisabled: Boolean): SwitchFilter =
    SwitchRow(parentId, id, title, status, isPreferred, isSelected, !isDisabled, query)

/**
 * A check box row of the events filter, by the names the filter screen gives its parts: [name]
 * with its count, [minPrice] and [maxPrice] the checked and unchecked tints.
 */
fun CheckBoxFilter(parentId: String?, id: String, name: String, status: String?, isPreferred: Boolean,
                   isSelected: Boolean, isDisabled: Boolean, minPrice: Int?, maxPrice: Int?): CheckBoxFilter =
    CheckBoxRow(parentId, id, name, status, isPreferred, isSelected, !isDisabled, false, minPrice, maxPrice)
