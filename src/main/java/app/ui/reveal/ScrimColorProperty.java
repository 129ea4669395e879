/*
 * Exposes a CircularRevealWidget's scrim colour as an Integer android.util.Property named
 * "circularRevealScrimColor", so an animator can drive it.
 */
package app.ui.reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property<CircularRevealWidget, Integer> {

    public static final ScrimColorProperty INSTANCE = new ScrimColorProperty(Integer.class, "circularRevealScrimColor");

    public ScrimColorProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override // android.util.Property
    public final Integer get(CircularRevealWidget view) {
        return Integer.valueOf(view.getCircularRevealScrimColor());
    }

    @Override // android.util.Property
    public final void set(CircularRevealWidget view, Integer num) {
        // Unboxes the value, so a null value throws NullPointerException here.
        view.setCircularRevealScrimColor(num.intValue());
    }
}
