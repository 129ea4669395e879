package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import databinding.BindingBase;
import databinding.BindingComponent;
import app.library.DisplayItem;

/**
 * Base binding holding a ViewPager2 and its display-item model; it tracks no local fields.
 */
public abstract class PagerViewBinding extends BindingBase {
    public final ViewPager2 pager;
    public DisplayItem viewModel;

    public PagerViewBinding(BindingComponent component, View view, ViewPager2 viewPager2) {
        super(0, view, component);
        this.pager = viewPager2;
    }
}
