/*
 * Destination that keeps a class name taken from the android:name attribute when u parses its XML
 * attributes. Equality, hash and text form all combine the superclass result with that name, so a
 * change to how name is set affects all three. Attributes are read through the FragmentNavigator
 * styleable, whose android:name index is 0 in StyleableIds.
 */
package app.navigation.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import f2.P_2;
import f2.y_2;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentDestination extends y_2 {
    public String name;

    public FragmentDestination(P_2 navGraphNavigator) {
        super(navGraphNavigator);
    }

    public final boolean equals(Object other) {
        // Two destinations are equal only when they share the class, the superclass state and the
        // name; two null names count as equal.
        if (other == null || !(other instanceof FragmentDestination) || !super.equals(other)) {
            return false;
        }
        FragmentDestination fragmentDestination = (FragmentDestination) other;
        return Intrinsics.areEqual(this.name, fragmentDestination.name);
    }

    @Override
    public final int hashCode() {
        // Multiplies the super hash by 31 and adds the name hash, or 0 for null, so equal objects
        // hash alike.
        int hashCode = super.hashCode() * 31;
        String str = this.name;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Appends " class=" and the name to the superclass text, for example "... class=null" when
        // no name was read.
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(" class=");
        String str = this.name;
        if (str == null) {
            sb.append("null");
        } else {
            sb.append(str);
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    @Override
    public final void u(Context context, AttributeSet attrs) {
        // The superclass parses its attributes first, and then android:name is read from the
        // FragmentNavigator styleable.
        super.u(context, attrs);
        TypedArray obtainAttributes = context.getResources().obtainAttributes(attrs, StyleableIds.FragmentNavigator);
        Intrinsics.checkNotNullExpressionValue(obtainAttributes, "context.resources.obtain\u2026leable.FragmentNavigator)");
        String string = obtainAttributes.getString(StyleableIds.FragmentNavigator_android_name);
        // A null attribute value leaves name unchanged instead of overwriting it.
        if (string != null) {
            this.name = string;
        }
        // Recycled after the read, because a TypedArray cannot be used after recycle.
        obtainAttributes.recycle();
    }
}
