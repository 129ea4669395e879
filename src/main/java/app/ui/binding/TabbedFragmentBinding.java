/*
 * Abstract holder for a tabbed screen with an app bar, a tab layout, a fragment container and
 * three included child bindings, plus a LocationsViewModel field. It defines no binding logic of
 * its own. Its constructor tells ViewDataBinding to reserve seven locally observed field slots,
 * which subclasses use for registration and onFieldChange.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.ViewDataBinding;
import app.locations3.LocationsViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedFragmentBinding extends ViewDataBinding {
    public static final int NO_ID;
    public final AppBarLayout appBar;
    public final ShimmerFrameBinding sectionView;
    public final PagerViewBinding headerView;
    public final ToolbarFilterBinding footerView;
    public final FragmentContainerView fragmentContainer;
    public final TabLayout tabLayout;
    /**
     * A plain public field. Assigning it sets no dirty bit and requests no rebind.
     */
    public LocationsViewModel mViewModel;

    static {
        NO_ID = 0;
    }

    public TabbedFragmentBinding(DataBindingComponent _bindingComponent, View _root, AppBarLayout appBar, ShimmerFrameBinding sectionView, PagerViewBinding headerView, ToolbarFilterBinding footerView, FragmentContainerView fragmentContainer, TabLayout tabLayout) {
        // 7 is the number of local observed-field slots ViewDataBinding allocates for this
        // binding.
        super(_bindingComponent, _root, 7);
        this.appBar = appBar;
        this.sectionView = sectionView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.fragmentContainer = fragmentContainer;
        this.tabLayout = tabLayout;
    }
}
