package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of the header row of the borrowing list (the class DelegateAdapter binds). */
public abstract class SizedImageBinding extends BaseTitleSubtitleBinding {
    public long dirtyFlags;

    public SizedImageBinding(DataBindingComponent bindingComponent, View root, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, titleView, subtitleView);
    }
}
