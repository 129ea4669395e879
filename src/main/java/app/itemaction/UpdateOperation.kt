package app.itemaction

import app.strings2.LocalizableError

/** What a shelf change does with the title: put it on a shelf, move it to another, or take it off. */
enum class UpdateOperation { ADD, UPDATE, DELETE }

/** A shelf change the server refused, with its error. */
class ShelfUpdateError(val error: LocalizableError)

/** A shelf change that could not be sent or gave no known result. */
object GenericShelfUpdateError
