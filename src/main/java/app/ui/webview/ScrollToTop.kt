package app.ui.webview

import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

/** After [delayMillis], brings the screen under this view back to its top: app bars expanded, lists and scrolls at their start. */
fun View.scrollToTopDelayed(delayMillis: Long) {
    postDelayed({ scrollToTop(this) }, delayMillis)
}

private fun scrollToTop(view: View) {
    when (view) {
        is AppBarLayout -> view.setExpanded(true)
        is RecyclerView -> view.scrollToPosition(0)
        is NestedScrollView -> view.scrollTo(0, 0)
        is ScrollView -> view.scrollTo(0, 0)
    }
    if (view is ViewGroup && view !is RecyclerView) {
        for (i in 0 until view.childCount) scrollToTop(view.getChildAt(i))
    }
}
