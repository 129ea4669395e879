/*
 * Shows a spinner in place of a button's text and removes it again, keeping one DrawableViewData
 * per button in a shared weak map. setLoading with true builds, registers and starts the spinner,
 * then shows it through a ButtonIconSpan. setLoading with false, or a direct stopLoading call,
 * removes the entry, stops and detaches the spinner, and restores or clears the text.
 */
package app.images;

import android.text.SpannableString;
import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public abstract class LoadingButtonHelper {
    /**
     * Keys are held weakly, and values reach their button only through a WeakReference, so an
     * entry disappears once its button is collected; the map is unsynchronized.
     */
    public static final WeakHashMap buttonLoaders = new WeakHashMap();

    public static final void stopLoading(Button button) {
        Intrinsics.checkNotNullParameter(button, "<this>");
        // The text is cleared even when no spinner is registered.
        button.setText((CharSequence) null);
        DrawableViewData drawableViewData = (DrawableViewData) buttonLoaders.remove(button);
        if (drawableViewData != null) {
            CircularProgressDrawable progressDrawable = drawableViewData.drawable;
            if (progressDrawable != null) {
                progressDrawable.stop();
                progressDrawable.setCallback(null);
            }
        }
    }

    // Replaces the button text with a spinning progress drawable tinted like the text.
    public static final void setLoading(Button button, boolean loading, String originalText) {
        Intrinsics.checkNotNullParameter(button, "<this>");
        Intrinsics.checkNotNullParameter(originalText, "originalText");
        if (!loading) {
            stopLoading(button);
            button.setText(originalText);
            return;
        }
        WeakHashMap weakHashMap = buttonLoaders;
        // A button that is already loading is left as it is, so repeated calls never stack
        // spinners.
        if (weakHashMap.containsKey(button)) {
            return;
        }
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(button.getContext());
        progressDrawable.setStyle(CircularProgressDrawable.DEFAULT);
        progressDrawable.setColorSchemeColors(button.getCurrentTextColor());
        // The bounds square spans the ring plus its stroke: a radius of 10 and a stroke of 3 give
        // 13, so the bounds are 26 by 26.
        int radius = (int) (progressDrawable.getCenterRadius() + progressDrawable.getStrokeWidth());
        int size = 2 * radius;
        progressDrawable.setBounds(0, 0, size, size);
        DrawableCallbackAdapter drawableCallbackAdapter = new DrawableCallbackAdapter(0, new WeakReference(button));
        progressDrawable.setCallback(drawableCallbackAdapter);
        weakHashMap.put(button, new DrawableViewData(progressDrawable, drawableCallbackAdapter));
        progressDrawable.start();
        ButtonIconSpan buttonIconSpan = new ButtonIconSpan(progressDrawable);
        SpannableString spannableString = new SpannableString(" ");
        // The span covers the single space; 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(buttonIconSpan, spannableString.length() - 1, spannableString.length(), 33);
        button.setText(spannableString);
    }
}
