/*
 * Abstract data-binding base that exposes a layout's ViewPager2 as a final field plus a mutable
 * viewModel variable; no fields are observed, hence the count of 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.library.DisplayItem;

public abstract class PagerViewBinding extends ViewDataBinding {
    public final ViewPager2 pager;
    public DisplayItem viewModel;

    public PagerViewBinding(DataBindingComponent component, View view, ViewPager2 viewPager2) {
        super(component, view, 0);
        this.pager = viewPager2;
    }
}
