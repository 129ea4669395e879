/*
 * Abstract binding base that holds a clickable frame-layout button and a title text view, either
 * of which may be null; subclasses supply the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonBinding extends ViewDataBinding {

    @Nullable
    public final FrameLayoutButton button;

    @Nullable
    public final TextView titleView;
    public static final int sDefaultValue;

    public AbstractButtonBinding(DataBindingComponent bindingComponent, View view, FrameLayoutButton button, TextView titleView) {
        // Zero local fields, so no observable fields are tracked.
        super(bindingComponent, view, 0);
        this.button = button;
        this.titleView = titleView;
    }
    static {
        sDefaultValue = 0;
    }
}
