/*
 * Concrete button binding that copies one action text from its view model into the title view
 * whenever bindings run. It tracks no observable fields, and its dirtyFlags change only through
 * invalidateAll and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.selsanex.R;

import app.feedback2.AnalyticsController;

/**
 * The button binding; the view model (the feedback finish screen's) gives the title its action text.
 */
public final class ButtonTextBinding extends AbstractButtonBinding {

    /**
     * Maps two view IDs to binding slots 1 and 2; the constructor shown here takes its views
     * directly rather than through mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    /** The feedback finish screen's view model; its action text is the button's title. */
    public AnalyticsController viewModel;
    static {
        SparseIntArray ids = new SparseIntArray();
        ids.put(2131362751, 1);
        ids.put(2131362096, 2);
        sViewsWithIds = ids;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clears the flags without reading them, so every pass rewrites the title no matter what
        // was invalidated.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Skips the update when either the model or the nullable title view is absent. The value
        // from getAction() is cast to CharSequence, so a value of another type would throw
        // ClassCastException.
        if (viewModel != null && titleView != null) {
            titleView.setText((CharSequence) viewModel.getAction().getValue());
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;

        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public ButtonTextBinding(DataBindingComponent bindingComponent, View view, FrameLayoutButton button, TextView titleView) {
        super(bindingComponent, view, button, titleView);
    }

    /**
     * Inflates the button_text layout; DataBindingUtil returns the binding registered for that
     * layout.
     */
    public static ButtonTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.button_text, root, attachToRoot);
    }
}
