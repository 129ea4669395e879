package app.sections

/** A divider row between two sections of a list. */
object DividerItem
