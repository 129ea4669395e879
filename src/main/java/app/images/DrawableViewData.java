/*
 * Pairs a loading spinner with the callback attached to it, as stored per button in
 * LoadingButtonHelper; equality, hashing and the text form all use both fields.
 */
package app.images;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

public final class DrawableViewData {
    public final CircularProgressDrawable drawable;
    public final DrawableCallbackAdapter callback;

    public DrawableViewData(CircularProgressDrawable progressDrawable, DrawableCallbackAdapter drawableCallbackAdapter) {
        this.drawable = progressDrawable;
        this.callback = drawableCallbackAdapter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawableViewData)) {
            return false;
        }
        DrawableViewData drawableViewData = (DrawableViewData) other;
        // Both fields must be non-null, since equals and hashCode call methods on them directly.
        return this.drawable.equals(drawableViewData.drawable) && this.callback.equals(drawableViewData.callback);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier: a drawable hash of 2 and a callback hash of 5 give 67.
        return this.callback.hashCode() + (this.drawable.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DrawableViewData(drawable=" + this.drawable + ", callback=" + this.callback + ')';
    }
}
