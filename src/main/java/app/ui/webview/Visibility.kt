package app.ui.webview

/** View.VISIBLE when true, View.GONE otherwise (the extension form of [visibilityOf]). */
fun Boolean.visibilityOf(): Int = visibilityOf(this)
