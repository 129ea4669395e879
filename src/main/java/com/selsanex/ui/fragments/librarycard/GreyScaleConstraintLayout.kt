/*
 * Draws a ConstraintLayout and its children in grey while disabled. The colour-matrix paint is
 * built once, and both draw overrides send their output through an offscreen layer that uses it.
 */
package com.selsanex.ui.fragments.librarycard

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class GreyScaleConstraintLayout(context: Context, attrs: AttributeSet?, defStyle: Int) :
    ConstraintLayout(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The setter stores the flag and then requests a layout pass; both draw overrides read the
     * flag again on each pass.
     */
    var disabled: Boolean = false
        set(value) {
            field = value
            requestLayout()
        }

    val grayPaint: Paint = Paint()

    init {
        val matrix = ColorMatrix()
        // Each output colour channel is 0.4 × (R + G + B) + 66, and alpha is left unchanged. Black
        // becomes grey 66, mid grey 128 gives 219.6, and white's 372 is clamped to 255.
        matrix.set(
            floatArrayOf(
                0.4f, 0.4f, 0.4f, 0f, 66f, // red
                0.4f, 0.4f, 0.4f, 0f, 66f, // green
                0.4f, 0.4f, 0.4f, 0f, 66f, // blue
                0f, 0f, 0f, 1f, 0f // alpha
            )
        )
        grayPaint.colorFilter = ColorMatrixColorFilter(matrix)
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (disabled) {
            // Significant performance tradeoff here - we have to draw all of the children to a temporary buffer
            // just to use the grayPaint on it
            canvas.saveLayer(null, grayPaint)
        }
        super.dispatchDraw(canvas)
        if (disabled) {
            // restore composites the layer through grayPaint's filter, and it must pair with the
            // saveLayer above.
            canvas.restore()
        }
    }

    override fun draw(canvas: Canvas) {
        if (disabled) {
            // See above
            canvas.saveLayer(null, grayPaint)
        }
        super.draw(canvas)
        if (disabled) {
            canvas.restore()
        }
    }
}
