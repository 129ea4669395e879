package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import I1.d_2;
import I1.l_2;

/**
 * Base for a binding holding a FrameLayoutButton and a title TextView; both may be null when
 * absent from a layout variant.
 */
public abstract class AbstractButtonBinding extends l_2 {

    @Nullable
    public final FrameLayoutButton button;

    @Nullable
    public final TextView titleView;
    public static final int sDefaultValue;

    public AbstractButtonBinding(d_2 bindingComponent, View view, FrameLayoutButton button, TextView titleView) {
        // Zero observed variables are registered.
        super(0, view, bindingComponent);
        this.button = button;
        this.titleView = titleView;
    }
    static {
        sDefaultValue = 0;
    }
}
