/*
 * Conversions for a library card: resolving a theme attribute to a Typeface, and mapping barcode
 * formats from the data-model enum to the app's BarcodeFormat and on to an integer flag. The two
 * enum mappings chain, so LibraryCardBarcodeFormat.ITF becomes BarcodeFormat.ITF and then 128.
 */
package app.library.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import com.selsanex.core.datamodels.LibraryCardBarcodeFormat;
import app.fontscale.FontTarget;
import androidx.core.content.res.ResourcesCompat;
import app.barcode.BarcodeFormat;

public abstract class LibraryCardKt {
    /**
     * Returns null when the attribute gives no resource id or when ResourcesCompat.getFont throws;
     * num must be non-null because it is unboxed.
     */
    public static Typeface loadFontFromAttr(FontTarget fontTarget, Integer num) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontTarget, "$this$font");
        Context context = fontTarget.context;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{num.intValue()});
        try {
            // 0 is both the default passed here and the no-resource result, so an unset attribute
            // and one without a resource id both lead to null.
            int resourceId = obtainStyledAttributes.getResourceId(0, 0);
            Typeface typeface = null;
            if (resourceId == 0) {
                return null;
            }
            try {
                typeface = ResourcesCompat.getFont(context, resourceId);
            } catch (Throwable th) {
                th.printStackTrace();
            }
            return typeface;
        } finally {
            // Recycling in finally covers every path, including the early null return and a failed
            // font load.
            obtainStyledAttributes.recycle();
        }
    }

    public static final int toBarcodeFlag(BarcodeFormat barcodeFormat) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(barcodeFormat, "<this>");
        switch (barcodeFormat) {
            case CODABAR:
                return 8;
            case CODE_128:
                return 1;
            case CODE_39:
                return 2;
            case ITF:
                return 128;
            default:
                // Mirrors an exhaustive Kotlin when: an enum constant without a branch throws
                // instead of getting a default flag.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static final BarcodeFormat toBarcodeFormat(LibraryCardBarcodeFormat libraryCardBarcodeFormat) {
        switch (libraryCardBarcodeFormat) {
            case CODABAR:
                return BarcodeFormat.CODABAR;
            case CODE_128:
                return BarcodeFormat.CODE_128;
            case CODE_39:
                return BarcodeFormat.CODE_39;
            case ITF:
                return BarcodeFormat.ITF;
            default:
                // An unmapped constant throws; a null argument fails at the switch itself, since
                // there is no null check.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
