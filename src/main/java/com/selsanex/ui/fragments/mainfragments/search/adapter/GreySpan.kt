/*
 * A typeface span that ignores the family passed to it and always draws its text in the default
 * typeface, coloured grey.
 */
package com.selsanex.ui.fragments.mainfragments.search.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class GreySpan(family: String) : TypefaceSpan(family) {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = Typeface.DEFAULT
        paint.color = Color.GRAY
    }
}
