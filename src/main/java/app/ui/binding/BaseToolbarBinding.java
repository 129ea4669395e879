/*
 * Abstract data-binding holder for a toolbar screen that keeps its toolbar, title text, frame
 * container and two included bindings, one for content and one for loading status, in public final
 * fields that are set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarBinding extends ViewDataBinding {
    public final ButtonBinding contentBinding;
    public final FrameLayout containerLayout;
    public final LoadingStateBinding2 statusBinding;
    public final Toolbar toolbar;
    public final TextView titleView;

    public BaseToolbarBinding(DataBindingComponent component, View rootView, ButtonBinding contentBinding, FrameLayout containerLayout, LoadingStateBinding2 statusBinding, Toolbar toolbar, TextView titleView) {
        // The 7 is the local field count given to ViewDataBinding, so a subclass's observed field
        // ids must stay below 7.
        super(component, rootView, 7);
        this.contentBinding = contentBinding;
        this.containerLayout = containerLayout;
        this.statusBinding = statusBinding;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
