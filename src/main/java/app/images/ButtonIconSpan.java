/*
 * A text span that draws a given CircularProgressDrawable in place of the characters it covers;
 * LoadingButtonHelper uses it to show a spinner as a button's label.
 */
package app.images;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class ButtonIconSpan extends DynamicDrawableSpan {
    public final CircularProgressDrawable drawable;

    public ButtonIconSpan(CircularProgressDrawable progressDrawable) {
        this.drawable = progressDrawable;
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }
}
