/*
 * Handles a tap on a dashboard section. It switches the section's bottom bar on and its header
 * container off, and records the holder's adapter position in HomeFragment.selectedIndex. Then,
 * only for EVENTS or BIBS sections, it clears the stored filters for that type and launches a
 * loader coroutine in the home view model's scope. Other section types get only the view and index
 * changes, and invoke returns Unit in every case.
 */
package app.home;

import android.widget.LinearLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;
import com.selsanex.core.datamodels.DashboardSection;
import com.selsanex.core.datamodels.DashboardSectionType;
import com.selsanex.core.datamodels.EventsFilterPreferences;
import com.selsanex.core.datamodels.ExploreFilterPreferences;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import coroutines.CoroutineLauncher;
import app.ui.binding.SectionHeaderBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import layout.SectionBinding;
import repository.LibraryRepository;
import app.credentials.SharedPreferenceStorage;

public final class DashboardSectionClickHandler implements Function1 {
    public final SectionBinding binding;

    public final HomeFragment fragment;

    public final DashboardSection section;

    public final HomeSectionHolder sectionHolder;

    public DashboardSectionClickHandler(SectionBinding binding, HomeFragment fragment, HomeSectionHolder sectionHolder, DashboardSection section) {
        this.binding = binding;
        this.fragment = fragment;
        this.sectionHolder = sectionHolder;
        this.section = section;
    }

    @Override
    public final Object invoke(Object p0) {
        SectionBinding sectionBinding = this.binding;

        ((LinearLayout) ((com.google.android.material.bottomappbar.b_2) sectionBinding.bottomBar).G).setVisibility(0);
        ((SectionHeaderBinding) sectionBinding.header).containerLayout.setVisibility(8);

        RecyclerView recyclerView = this.sectionHolder.r;
        // The position is -1 when sectionHolder.r is null, and that -1 is still written to
        // selectedIndex.
        int adapterPosition = recyclerView == null ? -1 : recyclerView.G(this.sectionHolder);

        HomeFragment dashboardFragment = this.fragment;
        // Stored for every section type, including the ones that start no reload.
        dashboardFragment.selectedIndex = adapterPosition;

        DashboardSection section = this.section;

        if (section.getType() == DashboardSectionType.EVENTS) {
            DashboardViewModel homeViewModel = dashboardFragment.getHomeViewModel();

            EventsFilterPreferences clear = EventsFilterPreferences.Companion.clear();

            SharedPreferenceStorage sharedPreferenceStorage = homeViewModel.sharedPreferences;

            KProperty[] delegatedProperties = SharedPreferenceStorage.properties;

            // The cleared event filters are written through the delegate behind
            // SharedPreferenceStorage. Entry 18 of its property table is passed as the KProperty
            // the setter takes.
            KProperty property = delegatedProperties[18];
            sharedPreferenceStorage.preferredEventFiltersProp.set(sharedPreferenceStorage, property, clear);

            ExploreDashboardLoader exploreDashboardLoader = new ExploreDashboardLoader(homeViewModel, null);

            // The EVENTS branch launches ExploreDashboardLoader and the BIBS branch launches
            // EventsDashboardLoader. Each loader gets the view model and null.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(homeViewModel), null, null, exploreDashboardLoader, 3);
        } else if (section.getType() == DashboardSectionType.BIBS) {
            DashboardViewModel viewModel = dashboardFragment.getHomeViewModel();

            ExploreFilterPreferences clear = ExploreFilterPreferences.Companion.clear();
            // Clears the explore filters in shared preferences, then saves a separately built
            // ExploreFilterPreferences through userPreferenceStorage. Both writes finish before
            // the loader is launched.
            viewModel.sharedPreferences.setPreferredExploreFilters(clear);

            ExploreFilterPreferences filterPreferences = new ExploreFilterPreferences(null, null, null, 7, null);

            ((LibraryRepository) viewModel.userPreferenceStorage).save(filterPreferences);

            EventsDashboardLoader eventsDashboardLoader = new EventsDashboardLoader(viewModel, null);

            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, eventsDashboardLoader, 3);
        }

        return Unit.INSTANCE;
    }
}
