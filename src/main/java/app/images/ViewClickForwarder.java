/*
 * A one-argument function for view clicks. Variant 0 calls the listener's primary callback, any
 * other value calls its secondary one, and both return Unit. A null listener makes the click do
 * nothing.
 */
package app.images;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;


import kotlin.Unit;

public final class ViewClickForwarder implements Function1 {
    public final int variant;
    public final ViewActionListener listener;

    public ViewClickForwarder(ViewActionListener viewActionListener, int variant) {
        this.variant = variant;
        this.listener = viewActionListener;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (variant) {
            case 0:
                View view = (View) argument;
                // A null view throws here even though the view itself is never used; a non-View
                // argument already fails at the cast above.
                Intrinsics.checkNotNullParameter(view, "it");
                ViewActionListener viewActionListener = this.listener;
                if (viewActionListener != null) {
                    viewActionListener.onPrimaryClick();
                }
                return Unit.INSTANCE;
            default:
                View view2 = (View) argument;
                Intrinsics.checkNotNullParameter(view2, "it");
                ViewActionListener viewActionListener2 = this.listener;
                if (viewActionListener2 != null) {
                    viewActionListener2.onSecondaryClick();
                }
                return Unit.INSTANCE;
        }
    }
}
