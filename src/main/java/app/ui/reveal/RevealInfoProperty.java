/*
 * Exposes a CircularRevealWidget's reveal info as an android.util.Property named "circularReveal",
 * so an animator can read and write it through getRevealInfo and setRevealInfo.
 */
package app.ui.reveal;

import android.util.Property;

public final class RevealInfoProperty extends Property<CircularRevealWidget, CircularRevealInfo> {

    public static final RevealInfoProperty INSTANCE = new RevealInfoProperty(CircularRevealInfo.class, "circularReveal");

    public RevealInfoProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override // android.util.Property
    public final CircularRevealInfo get(CircularRevealWidget view) {
        return view.getRevealInfo();
    }

    @Override // android.util.Property
    public final void set(CircularRevealWidget view, CircularRevealInfo value) {
        // Passes the value straight through; with RevealInfoEvaluator this is the evaluator's
        // shared object.
        view.setRevealInfo(value);
    }
}
