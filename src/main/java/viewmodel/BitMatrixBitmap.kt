/*
 * Renders a ZXing bit matrix as a black-and-white bitmap.
 */
package viewmodel

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.common.BitMatrix

/** The matrix as a bitmap of its size: set bits black, the others white. */
fun BitMatrix.toBitmap(): Bitmap {
    // Pixels are row-major: with width 3, index 4 is column 1, row 1.
    val pixels = IntArray(width * height) { if (get(it % width, it / width)) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}
