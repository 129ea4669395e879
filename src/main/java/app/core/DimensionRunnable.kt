package app.core

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * [kind] 1: once [view] is laid out, its touch area reaches [extension] pixels beyond each of its
 * edges (a touch delegate on its parent).
 */
class DimensionRunnable(val extension: Int, val kind: Int, val view: View) : Runnable {
    override fun run() {
        val parent = view.parent as? View ?: return
        val area = Rect()
        view.getHitRect(area)
        area.inset(-extension, -extension)
        parent.touchDelegate = TouchDelegate(area, view)
    }
}
