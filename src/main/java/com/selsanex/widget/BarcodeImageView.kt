/*
 * Draws a barcode in a custom view by encoding the stored message with ZXing at the view's
 * measured size on each draw. Each property setter stores its value and calls invalidate, so any
 * change leads to a fresh onDraw. Encoding runs only when the view has a nonzero size and the
 * provider, message and format are all set. Any failure is logged and leaves the view blank.
 */
package com.selsanex.widget

import bitmap.BitmapProvider
import app.barcode.BarcodeFormat

import com.google.zxing.BarcodeFormat as ZxingBarcodeFormat

import viewmodel.toBitmap

import com.google.zxing.common.BitMatrix

import com.google.zxing.MultiFormatWriter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * Renders a barcode based on the [barcodeFormat] and [barcodeMessage] to the screen.
 */
class BarcodeImageView : View {
    var barcodeBitmapProvider: BitmapProvider? = null
        set(value) {
            field = value
            invalidate()
        }

    var barcodeMessage: String? = null
        set(value) {
            // Every run of whitespace is removed, so "12 34\n5" becomes "12345" before encoding.
            field = value?.replace("\\s+".toRegex(), "")
            invalidate()
        }

    var barcodeFormat: BarcodeFormat? = null
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {


        var bitmap: Bitmap? = null
        // Before layout the measured size is zero, so encoding waits until the view has been
        // measured.
        if (0 < measuredWidth && 0 < measuredHeight && barcodeBitmapProvider != null) {
            barcodeMessage?.let { barcodeMessage ->
                barcodeFormat?.let { barcodeFormat ->
                    val width = measuredWidth
                    val height = measuredHeight

                    bitmap = try {

                        var multiFormatWriter = MultiFormatWriter()

                        // Only four app formats map to ZXing formats; any other format throws, and
                        // the catch below turns that into no drawing.
                        var theCode: ZxingBarcodeFormat = when (barcodeFormat) {
                            BarcodeFormat.CODABAR -> ZxingBarcodeFormat.CODABAR
                            BarcodeFormat.CODE_128 -> ZxingBarcodeFormat.CODE_128
                            BarcodeFormat.CODE_39 -> ZxingBarcodeFormat.CODE_39
                            BarcodeFormat.ITF -> ZxingBarcodeFormat.ITF
                            else -> throw NoWhenBranchMatchedException()
                        }

                        // The matrix is requested at the view's measured width and height.
                        val bitMatrix: BitMatrix = multiFormatWriter.encode(
                            barcodeMessage,
                            theCode,
                            width,
                            height
                        )
                        val bitmap = bitMatrix.toBitmap()

                        bitmap
                    } catch (throwable: Throwable) {
                        // Any Throwable, such as a message the chosen format cannot encode, is
                        // logged and yields a null bitmap.
                        throwable.printStackTrace()
                        null
                    }
                }
            }
        }
        // A null bitmap draws nothing.
        bitmap?.let { bitmap ->
            // TODO Cache this bitmap?
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
    }
}
