package app.text

import A.toBoldedUsername

/** Formats the patron's name for the toolbars' account item. */
object NameFormatter {
    /** The stored display name in bold, as the checkout screens show it (empty for none). */
    @JvmStatic
    fun format(name: String?): CharSequence = name.toBoldedUsername()
}
