package app.search

import android.view.View

/** A view and the text to look for among its descendants. */
class TextSearch(val view: View, val text: CharSequence)
