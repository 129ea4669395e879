/*
 * Destination that reads a class name from the android:name attribute of its XML declaration in u
 * and keeps it in name. Equality and hashing add that name to the superclass result, so two
 * destinations are equal only when both the super state and their names match.
 */
package app.navigation.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import f2.P_2;
import f2.e_2;
import f2.y_2;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDestination extends y_2 implements e_2 {
    public String name;

    public DialogDestination(P_2 navGraphNavigator) {
        super(navGraphNavigator);
    }

    public final boolean equals(Object other) {
        // Requires the same class, equal superclass state and equal names, where two null names
        // count as equal.
        if (other == null || !(other instanceof DialogDestination) || !super.equals(other)) {
            return false;
        }
        DialogDestination dialogDestination = (DialogDestination) other;
        return Intrinsics.areEqual(this.name, dialogDestination.name);
    }

    @Override
    public final int hashCode() {
        // Uses the super hash times 31 plus the name hash, with 0 for a null name, which stays
        // consistent with equals.
        int hashCode = super.hashCode() * 31;
        String str = this.name;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final void u(Context context, AttributeSet attrs) {
        // The superclass parses its own attributes first; the DialogFragmentNavigator styleable is
        // read only after that.
        super.u(context, attrs);
        TypedArray obtainAttributes = context.getResources().obtainAttributes(attrs, StyleableIds.DialogFragmentNavigator);
        Intrinsics.checkNotNullExpressionValue(obtainAttributes, "context.resources.obtain\u2026ntNavigator\n            )");
        String string = obtainAttributes.getString(StyleableIds.DialogFragmentNavigator_android_name);
        // A missing attribute keeps any earlier name rather than clearing it.
        if (string != null) {
            this.name = string;
        }
        // The TypedArray is recycled only after the string has been read, because a recycled array
        // must not be used again.
        obtainAttributes.recycle();
    }
}
