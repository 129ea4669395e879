package app.images;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import u2.d_2;

/**
 * Shows the progress drawable inline as text so it replaces the button label.
 */
public final class ButtonIconSpan extends DynamicDrawableSpan {
    public final d_2 drawable;

    public ButtonIconSpan(d_2 progressDrawable) {
        this.drawable = progressDrawable;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }
}
