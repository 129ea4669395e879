/*
 * Holds the LocationsFragment callbacks, chosen by kind: one binds the filter button to the
 * applied facet count, one sets up the sort tabs or opens a single location's detail, and one
 * resumes the fragment after permissions are dismissed. Each branch reads fragment.binding afresh
 * and throws Kotlin's uninitialized-property exception if it is still null, so these callbacks
 * need the view binding to exist. Tab setup goes in order: pager adapter, TabLayoutMediator with
 * configureTab, base text appearance, then a listener that restyles text on selection.
 */
package app.locations3;

import app.strings2.LocationStrings;

import androidx.viewpager2.widget.ViewPager2;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.locations.LocationsFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.ui.binding.TabbedFragmentBinding;

import app.library.support.ColorParser;
import app.library.support.FragmentUtilsKt;
import app.library.support.ViewUtilsKt2;
import app.navigation.DispatchFunction;
import app.performance.PerformanceEvent;
import app.ui.webview.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayoutMediator;

import shared.LocationDirections;

import app.search.TextSearch;
import com.selsanex.R;

public final class LocationsCallback implements Function1 {

    public final int kind;
    public final LocationsFragment fragment;

    public LocationsCallback(LocationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0:
                // Kind 0: p is the number of applied facets; unboxing throws if it is null.
                Integer appliedFacets = (Integer) p;
                LocationsFragment fragment = this.fragment;
                TabbedFragmentBinding binding = fragment.binding;
                if (binding != null) {
                    MaterialButton filterButton = binding.footerView.filterInclude.actionButton;
                    DispatchFunction dispatchFunction = new DispatchFunction(25, fragment);
                    int intValue = appliedFacets.intValue();
                    // The string key itself is passed, not its localized text; the view model goes
                    // along with it.
                    String label = LocationStrings.FILTER_BUTTON_ACCESSIBILITY_LABEL.getKey();
                    LocationsViewModel locationsViewModel = fragment.getLocationsViewModel();
                    Branding branding = (Branding) fragment.getLocationsViewModel().branding.getValue();
                    // Stays null when branding or its primary color is missing, and null is then
                    // passed as the color.
                    Integer num = null;
                    if (branding != null) {
                        String primaryBrandColor = branding.getPrimaryBrandColor();
                        if (primaryBrandColor != null) {
                            num = ColorParser.parseColor(primaryBrandColor);
                        }
                    }
                    ViewUtilsKt2.bindFilterChipWithLabel(filterButton, intValue, label, locationsViewModel, num, dispatchFunction);
                    return Unit.INSTANCE;
                }
                // Reached only when binding is null; the call always throws, and throw null only
                // satisfies the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                LocationSelectionState selectionState = (LocationSelectionState) p;
                // NoLocationState builds the two-tab list view; SingleLocationState skips the list
                // and goes straight to that location's detail.
                if (selectionState instanceof NoLocationState) {
                    TabbedFragmentBinding binding2 = this.fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The adapter must be set before TabLayoutMediator attaches, because the mediator
                    // builds tabs from the pager.
                    binding2.headerView.pager.setAdapter(new LocationsPagerAdapter(this.fragment.getChildFragmentManager(), this.fragment.getLifecycle()));
                    // binding is read again before each use, with the same null check each time.
                    TabbedFragmentBinding binding3 = this.fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ViewPager2 viewPager = binding3.headerView.pager;
                    TabLayout tabLayout = binding3.tabLayout;
                    // configureTab titles each tab by its SortOrder position.
                    new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();
                    TabbedFragmentBinding binding5 = this.fragment.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TabLayout tabLayout2 = binding5.tabLayout;
                    // Sets the base text appearance for all tabs before the selection listener
                    // starts restyling them.
                    ViewUtilsKt.applyTabTextAppearance(tabLayout2);
                    TabbedFragmentBinding binding6 = this.fragment.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TabLayout tabLayout3 = binding6.tabLayout;
                    // Selected tabs get SnackbarTextAppearance and unselected ones
                    // SnackbarTextAppearanceAllowPointer; reselecting changes nothing.
                    tabLayout3.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                        @Override
                        public void onTabSelected(TabLayout.Tab tab) {
                            styleTabTexts(tab, R.style.SnackbarTextAppearance);
                        }

                        @Override
                        public void onTabUnselected(TabLayout.Tab tab) {
                            styleTabTexts(tab, R.style.SnackbarTextAppearanceAllowPointer);
                        }

                        @Override
                        public void onTabReselected(TabLayout.Tab tab) {
                        }
                    });
                    // FINISH is tracked at the end of the tab setup; the single-location branch
                    // tracks it before navigating.
                    this.fragment.getLocationsViewModel().trackEvent(PerformanceEvent.FINISH);
                } else if (selectionState instanceof SingleLocationState) {
                    LocationData locationData = ((SingleLocationState) selectionState).location;
                    this.fragment.getLocationsViewModel().trackEvent(PerformanceEvent.FINISH);
                    // Navigation records LOCATIONS_LIST as the presenter of the detail screen.
                    FragmentUtilsKt.applyFragmentTag(this.fragment, LocationDirections.toLocationDetail(locationData, Presenter.LOCATIONS_LIST));
                } else {
                    // Any other LocationSelectionState throws NoWhenBranchMatchedException.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            default:
                Boolean dismissPermissions = (Boolean) p;
                // False does nothing; true sets mutableNavigation to false and calls onResume
                // directly so the fragment runs its resume code again. A null value throws on
                // unboxing.
                if (dismissPermissions) {
                    LocationsFragment locationsFragment = this.fragment;
                    locationsFragment.getLocationsViewModel().mutableNavigation.setValue(Boolean.FALSE);
                    locationsFragment.onResume();
                }
                return Unit.INSTANCE;
        }
    }

    /** Titles the tab at a SortOrder position, and gives its spoken label, from the view model's strings. */
    private void configureTab(TabLayout.Tab tab, int position) {
        LocationsViewModel viewModel = this.fragment.getLocationsViewModel();
        String title = "";
        String accessibilityLabel = "";
        // Example: position 0 equals ALPHABETICALLY.ordinal(), so it gets the A_Z title and
        // A_Z_ACCESSIBILITY_LABEL; positions beyond the two orders keep empty strings.
        if (position == SortOrder.ALPHABETICALLY.ordinal()) {
            title = viewModel.getStringForKey(LocationStrings.A_Z.getKey());
            accessibilityLabel = viewModel.getStringForKey(LocationStrings.A_Z_ACCESSIBILITY_LABEL.getKey());
        } else if (position == SortOrder.DISTANCE.ordinal()) {
            title = viewModel.getStringForKey(LocationStrings.DISTANCE.getKey());
            accessibilityLabel = viewModel.getStringForKey(LocationStrings.DISTANCE_ACCESSIBILITY_LABEL.getKey());
        }
        tab.setText(title);
        tab.setContentDescription(accessibilityLabel);
    }

    /** Gives the texts of the tab's view the text appearance style. */
    private static void styleTabTexts(TabLayout.Tab tab, int style) {
        // A tab without text is left unstyled; otherwise a TextSearch over the tab's view for that
        // text decides which texts get the style.
        CharSequence text = tab.getText();
        if (text != null) {
            ViewUtilsKt.applyTextAppearanceToTexts(new TextSearch(tab.view, text), style);
        }
    }
}
