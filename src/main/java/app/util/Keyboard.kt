package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows the soft keyboard for [view] (the focused field). */
fun showKeyboard(context: Context, view: View?) {
    if (view == null) return
    context.getSystemService(InputMethodManager::class.java)?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}
