/*
 * Applies a resolved typeface to a character range of a spannable each time it is invoked with a
 * text style and start and end offsets. Fonts come from the host's font resolver. Results that are
 * not immutable are linked into the host's resolvedTypefaces chain before their typeface is used.
 */
package app.spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import app.font.FontResolver
import app.font.FontWeightSpec
import app.font.ImmutableFontResult
import app.holder.HoursPresenter
import app.paragraph.ParagraphFontHolder
import app.paragraph.TextIntrinsics
import app.style.CustomTypefaceSpan
import app.text.TextSpanStyle

class TypefaceSpanApplier(
    val spannable: Spannable,
    val host: ParagraphFontHolder
) : Function3<TextSpanStyle, Int, Int, Unit> {
    override fun invoke(style: TextSpanStyle, start: Int, end: Int) {
        val attrStyle = style.fontFamily
        // Missing style fields fall back to NORMAL weight, 0 for the font style and 1 for
        // synthesis before the font is resolved.
        val attrColor = style.fontWeight ?: FontWeightSpec.NORMAL
        val attrSize = style.fontStyle?.let { fontStyle -> fontStyle.value } ?: 0
        val attrFont = style.fontSynthesis?.let { fontSynthesis -> fontSynthesis.value } ?: 1
        val intrinsics = host.intrinsics as TextIntrinsics
        val default = (intrinsics.fontResolver as FontResolver).resolve(attrStyle, attrColor, attrSize, attrFont)
        // Results that may still change are chained onto the tracked list
        val typeface = if (default !is ImmutableFontResult) {
            val holder = HoursPresenter(default, intrinsics.resolvedTypefaces)
            intrinsics.resolvedTypefaces = holder
            holder.value as Typeface
        } else default.value as Typeface
        val setter = CustomTypefaceSpan(1, typeface)
        spannable.setSpan(setter, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
