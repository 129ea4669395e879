/*
 * Static helpers that read a dimension in pixels, resolve a color from a resource or a theme
 * attribute, set padding only when it changes, and color a text view's text and hint from theme
 * attributes. resolveColor and applyPadding take a bit mask that selects which arguments fall back
 * to defaults; applyTextColors calls resolveColor with mask 10.
 */
package app.view;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;


import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    /**
     * Looks up dimension resource i in the view group's context and returns it as whole pixels, as
     * getDimensionPixelSize gives it.
     */
    public static int getPixelSize(final ViewGroup viewGroup, final int i) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getResources().getDimensionPixelSize(i);
    }

    // Each set bit of the mask resets the matching optional argument to null.
    public static int resolveColor(ViewUtils viewUtils, Context context, Integer num, Integer num2, Function0 provider, int i) {
        if ((i & 2) != 0) {
            num = null;
        }
        if ((i & 4) != 0) {
            num2 = null;
        }
        if ((i & 8) != 0) {
            provider = null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        // Without a theme attribute, the color comes from the resource id in num, or from id 0
        // when num is null too.
        if (num2 == null) {
            return context.getColor(num != null ? num.intValue() : 0);
        }
        // The theme value for the attribute is read; a result of 0 falls back to provider when one
        // is given. The typed array is recycled in finally, even if reading throws.
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{num2.intValue()});
        try {
            int color = typedArrayObtainStyledAttributes.getColor(0, 0);
            return (color != 0 || provider == null) ? color : ((Number) provider.invoke()).intValue();
        } finally {
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    // Each set bit of the mask keeps the view's current padding on that side.
    public static void applyPadding(final View view, int i, int i2, int i3, int i4, final int i5) {
        if ((i5 & 1) != 0) {
            i = view != null ? view.getPaddingLeft() : 0;
        }
        if ((i5 & 2) != 0) {
            i2 = view != null ? view.getPaddingTop() : 0;
        }
        if ((i5 & 4) != 0) {
            i3 = view != null ? view.getPaddingRight() : 0;
        }
        if ((i5 & 8) != 0) {
            i4 = view != null ? view.getPaddingBottom() : 0;
        }
        // setPadding runs only when a side differs, which avoids a needless layout request; a null
        // view does nothing. Example: mask 5 (1 | 4) keeps the left and right padding and takes
        // top and bottom from the arguments.
        if (view == null || i != view.getPaddingLeft() || i2 != view.getPaddingTop() || i3 != view.getPaddingRight() || i4 != view.getPaddingBottom()) {
            if (view != null) {
                view.setPadding(i, i2, i3, i4);
            }
        }
    }

    public final void applyTextColors(TextView textView, Context context, Integer num, Integer num2) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (textView != null) {
            // Nothing happens when neither attribute is given or the text view is null; context
            // must be non-null in either case.
            if (num == null && num2 == null) {
                return;
            }
            if (num != null) {
                // Mask 10 (2 | 8) drops the resource id and the provider, so only the theme
                // attribute is read, and a result of 0 leaves the current color unchanged.
                int textColor = resolveColor(this, context, null, num, null, 10);
                if (textColor != 0) {
                    textView.setTextColor(textColor);
                }
            }
            if (num2 != null) {
                int hintColor = resolveColor(this, context, null, num2, null, 10);
                if (hintColor != 0) {
                    textView.setHintTextColor(hintColor);
                }
            }
        }
    }
}
