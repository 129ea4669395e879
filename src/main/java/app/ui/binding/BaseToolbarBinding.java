package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import I1.d_2;
import I1.l_2;

/**
 * Base for a toolbar screen binding holding a content include, a container, a status include, the
 * toolbar and its title.
 */
public abstract class BaseToolbarBinding extends l_2 {
    public final ButtonBinding contentBinding;
    public final FrameLayout containerLayout;
    public final LoadingStateBinding2 statusBinding;
    public final Toolbar toolbar;
    public final TextView titleView;

    public BaseToolbarBinding(d_2 component, View rootView, ButtonBinding contentBinding, FrameLayout containerLayout, LoadingStateBinding2 statusBinding, Toolbar toolbar, TextView titleView) {
        // 7 is passed as the number of observed local fields; subclasses must keep their field ids
        // below that.
        super(7, rootView, component);
        this.contentBinding = contentBinding;
        this.containerLayout = containerLayout;
        this.statusBinding = statusBinding;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
