/*
 * Shows text on one line in upper case: the superclass's single-line transformation runs first,
 * then its result is upper-cased with locale.
 */
package app.ui2;

import android.text.method.SingleLineTransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod extends SingleLineTransformationMethod {
    /**
     * Must be set before use, since String.toUpperCase throws on a null locale.
     */
    public Locale locale;

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
        source = super.getTransformation(source, view);
        return source != null ? source.toString().toUpperCase(this.locale) : null;
    }
}
