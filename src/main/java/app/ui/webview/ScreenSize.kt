package app.ui.webview

import android.view.View
import app.metrics.WindowSizeSource

/** The window size the screens measure themselves by. */
val screenSizeProvider: WindowSizeSource = WindowSizeProvider(0)

/** Runs [action] on a click, ignoring further clicks for two seconds. */
fun View.onSingleClick(action: () -> Unit) {
    setOnClickListener(DebouncedClickListener { action() })
}
