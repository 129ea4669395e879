/*
 * View helpers. addGlobalLayoutListener attaches a new GlobalLayoutCallback, wrapping the view and
 * the function, to the view's tree observer on every call. resolveColor reads one theme attribute
 * as a color and recycles the TypedArray afterwards.
 */
package app.library.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewTreeObserver;

import app.layout2.LazyInitializer;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import listeners.GlobalLayoutCallback;
import ui.FontTarget;

public abstract class ViewExtensions {

    public static void addGlobalLayoutListener(View $this$globalLayoutListener, Function0 function) {
        Intrinsics.checkNotNullParameter($this$globalLayoutListener, "$this$globalLayoutListener");
        ViewTreeObserver viewTreeObserver = $this$globalLayoutListener.getViewTreeObserver();
        GlobalLayoutCallback globalLayoutListener = new GlobalLayoutCallback($this$globalLayoutListener, function);
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Retrieves a color from the theme using the given attribute. If the attribute resolves
     * to no color and a fallback is given, the fallback's color is returned.
     */
    public static int resolveColor(FontTarget $this$resolveColor, Integer layoutAttributeId, LazyInitializer fallback, int mask) {
        // Bit 4 of mask discards any fallback given.
        if ((mask & 4) != 0) fallback = null;
        Intrinsics.checkNotNullParameter($this$resolveColor, "$this$resolveColor");
        Context context = $this$resolveColor.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Unboxing a null layoutAttributeId throws here.
        int[] attrs = {layoutAttributeId};
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs);
        try {
            // 0 is the default when nothing resolves, so an attribute that really holds color 0 is
            // also treated as missing and replaced by the fallback when one exists.
            int color = typedArray.getColor(0, 0);
            // The fallback's result must be a Number; its int value is returned.
            return (color != 0 || fallback == null) ? color : ((Number) fallback.invoke()).intValue();
        } finally {
            typedArray.recycle();
        }
    }

}
