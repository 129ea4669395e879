/*
 * Single shared one-argument function that, given a DialogScrollView, refreshes its dividers,
 * picks its over-scroll mode and returns Unit.
 */
package app.dialog.overscroll;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.afollestad.materialdialogs.internal.main.DialogScrollView;

import kotlin.Unit;

public final class DialogScrollOverScroll extends Lambda implements Function1 {
    public static final DialogScrollOverScroll INSTANCE = new DialogScrollOverScroll(1);

    @Override
    public final Object invoke(Object obj) {
        DialogScrollView viewAsNeeded = (DialogScrollView) obj;
        Intrinsics.checkNotNullParameter(viewAsNeeded, "$receiver");
        viewAsNeeded.invalidateDividers();
        // Over-scroll only when the content is taller than the view.
        int overScrollMode = (viewAsNeeded.getChildCount() == 0 || viewAsNeeded.getMeasuredHeight() == 0) ? 2 : viewAsNeeded.getChildAt(0).getMeasuredHeight() > viewAsNeeded.getHeight() ? 1 : 2;
        viewAsNeeded.setOverScrollMode(overScrollMode);
        return Unit.INSTANCE;
    }

    public DialogScrollOverScroll(int arity) {
        super(arity);
    }
}
