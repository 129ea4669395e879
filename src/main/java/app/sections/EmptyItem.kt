package app.sections

/** The spacer row that closes a group of filter rows (the filter lists' adapters give it an empty delegate). */
object EmptyItem
