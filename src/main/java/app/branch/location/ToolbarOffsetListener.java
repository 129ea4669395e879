/*
 * Reacts to app bar offset changes on the location detail screen. When the bar is fully collapsed
 * it shows the location name as the collapsing toolbar title and swaps the navigation icon tint
 * and toolbar background colors. Otherwise it clears the title and makes the background
 * transparent. The total scroll range is measured once and cached in the shared IntRef.
 */
package app.branch.location;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

import com.selsanex.core.datamodels.LocationData;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;
import com.google.android.material.appbar.AppBarLayout;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref.IntRef;

import app.ui.binding.LocationHeaderBinding;

import app.library.support.ViewUtils;

public final class ToolbarOffsetListener implements com.google.android.material.appbar.f_2 {
    /**
     * Cached total scroll range; -1 makes the next callback measure it.
     */
    public final IntRef viewModel;
    public final LocationDetailFragment fragment;

    public ToolbarOffsetListener(IntRef viewModel, LocationDetailFragment fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public final void a(AppBarLayout layout, int verticalOffset) {
        IntRef vm = viewModel;
        LocationDetailFragment f = fragment;
        int total = vm.element;
        // In vm.element, -1 means the scroll range has not been measured yet. A null layout stores 0.
        if (total == -1) {
            int scrollRange = 0;
            if (layout != null) {
                scrollRange = layout.getTotalScrollRange();
            }
            total = scrollRange;
            vm.element = total;
        }
        boolean isCollapsed = false;
        // Collapsed exactly when the offset cancels the range: a range of 300 with offset -300
        // gives 0, while -299 does not. A cached range of 0 counts offset 0 as collapsed.
        if (total + verticalOffset == 0) {
            isCollapsed = true;
        }
        // The two color resource ids swap roles between the states, and the expanded background
        // uses the platform's transparent color.
        int alphaColor = isCollapsed ? 2131099704 : 2131099712;
        int backgroundColor = isCollapsed ? 2131099712 : android.R.color.transparent;
        String title = "";
        if (isCollapsed) {
            LocationData data = f.locationData;
            // The fragment's own location name comes first. If that location or its name is null,
            // the view model's location name is used, and the title can end up null.
            if (data == null || (title = data.getName()) == null) {
                LocationData data2 = f.getLocationDetailViewModel().location;
                title = data2 != null ? data2.getName() : null;
            }
        }
        Context ctx = f.q();
        // Without a context from q() nothing is redrawn, though a range measured above stays
        // cached.
        if (ctx == null) {
            return;
        }
        LocationHeaderBinding headerBinding = f.binding;
        if (headerBinding == null) {
            // Intrinsics.throwUninitializedPropertyAccessException throws, so the throw null line is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        headerBinding.collapsingToolbar.setTitle(title);
        LocationHeaderBinding binding = f.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Toolbar toolbar = binding.toolbar;
        Intrinsics.checkNotNull(toolbar);
        ViewUtils.tintNavigationIcon(toolbar, ctx.getColor(alphaColor));
        toolbar.setBackgroundColor(ctx.getColor(backgroundColor));
    }
}
