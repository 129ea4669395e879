package canvas.support

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas

/**
 * 从 Compose 的 Canvas 取出底层 android.graphics.Canvas。
 */
object AndroidCanvasAccess {

    /** 共用的空 android.graphics.Canvas 实例 */
    val sharedCanvas = Canvas()

    /** 返回 AndroidCanvas 所包裹的 android.graphics.Canvas */
    fun asAndroidCanvas(c: androidx.compose.ui.graphics.Canvas): Canvas {
        // Throws ClassCastException when the Compose canvas is not an AndroidCanvas; no other
        // implementation is accepted.
        return (c as AndroidCanvas).internalCanvas
    }

}
