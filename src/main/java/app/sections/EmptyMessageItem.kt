package app.sections

/** The row shown in place of an empty list, with its message. */
data class EmptyMessageItem(val message: String)
