/*
 * Builds the ordered list of home dashboard sections from one dashboard model: new items at the
 * library, an on-order search shortcut, events and staff lists. Each section is built only when
 * isSectionVisible allows it for its header key, and most content is found by resolving result ids
 * against the maps in the model's entities object. Ids with no matching entity are dropped without
 * error. Sections that come out null are filtered away at the end, so the returned list keeps this
 * fixed order minus whatever was skipped.
 */
package app.strings2;

import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.DashboardData;
import com.selsanex.core.datamodels.DashboardDataModel;
import com.selsanex.core.datamodels.DashboardEntities;
import com.selsanex.core.datamodels.DashboardResult;
import com.selsanex.core.datamodels.DashboardSearchAction;
import com.selsanex.core.datamodels.DashboardSection;
import com.selsanex.core.datamodels.DashboardSectionType;
import com.selsanex.core.datamodels.EmptyStateData;
import com.selsanex.core.datamodels.EventEntityDataModel;
import com.selsanex.core.datamodels.EventsData;
import com.selsanex.core.datamodels.EventsFilterDataModel;
import com.selsanex.core.datamodels.EventsFilterPreferences;
import com.selsanex.core.datamodels.HomeCustomizationDataModel;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.core.datamodels.PaginationKt;
import com.selsanex.core.datamodels.Place;
import com.selsanex.core.datamodels.SearchFilterFieldPreference;
import com.selsanex.core.datamodels.SearchFilterPreferences;
import com.selsanex.core.datamodels.StaffListData;
import com.selsanex.core.datamodels.requestmodel.SearchRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.StringProvider;
import app.library.support.StringFormatter;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public final class DashboardSectionBuilder {

    /**
     * Source of explore results, events, lists and the entity maps that their ids point into; it
     * is read but not modified, except for labels set on entity objects.
     */
    public final DashboardDataModel dashboardDataModel;
    /**
     * Used only where display text must be resolved now: the view-all title, the on-order titles
     * and the online-event branch name. Elsewhere raw keys are passed on.
     */
    public final StringProvider stringsDataSource;
    public final EventsFilterPreferences eventsFilterPreferences;
    /**
     * A null list makes every section visible, as decided in isSectionVisible.
     */
    public final List<HomeCustomizationDataModel> homeCustomizations;

    public DashboardSectionBuilder(
            DashboardDataModel dashboardDataModel,
            StringProvider stringsDataSource,
            EventsFilterPreferences eventsFilterPreferences,
            List<HomeCustomizationDataModel> homeCustomizations
    ) {
        this.dashboardDataModel = dashboardDataModel;
        this.stringsDataSource = stringsDataSource;
        this.eventsFilterPreferences = eventsFilterPreferences;
        this.homeCustomizations = homeCustomizations;
    }

    /**
     * The offline flag changes only the events section. With no events it still yields an
     * empty-state section when offline, but no section at all when online.
     */
    public final ArrayList<DashboardSection> buildSections(final boolean areOffline) {

        final StringProvider stringsDataSource = this.stringsDataSource;
        final DashboardDataModel dashboardDataModel = this.dashboardDataModel;
        final boolean areOffline1 = areOffline;
        final List<HomeCustomizationDataModel> homeCustomizationsLocal = this.homeCustomizations;

        DashboardSection newAtLibrarySection = null;

        // When the section is visible but the model has no explore block, newAtLibrarySection
        // stays null and the section is left out entirely.
        if (isSectionVisible(homeCustomizationsLocal, HomeStringKey.NEW_AT_LIBRARY)) {
            if (dashboardDataModel.getExplore() != null) {
                // Fixed category order of books, audiobooks, then movies/TV. Each pair holds a
                // DashboardResult that may be null, and a null one contributes nothing.
                List<Pair> exploreResults = CollectionsKt.listOf(new Pair[]{
                        new Pair<>(HomeStringKey.BOOKS, dashboardDataModel.getExplore().getBooks()),
                        new Pair<>(HomeStringKey.AUDIO_BOOKS, dashboardDataModel.getExplore().getAudiobooks()),
                        new Pair<>(HomeStringKey.MOVIES_TV, dashboardDataModel.getExplore().getMovies())
                });

                List<DashboardData> exploreResultData = new ArrayList<>();
                for (Pair entry : exploreResults) {
                    final DashboardResult contentInfo = (DashboardResult) entry.getSecond();
                    DashboardData dashboardData = null;
                    if (contentInfo != null) {
                        // The title is the key string, not resolved text. It doubles as each bib's
                        // accessibility label and as the lookup key for the view-all format
                        // argument.
                        final String title = ((HomeStringKey) entry.getFirst()).getKey();
                        List<BibsData> bibs = null;
                        List<String> results = contentInfo.getResults();
                        if (results != null) {
                            List<BibsData> bibsData = new ArrayList<>();
                            // Ids are resolved in result order. An id missing from the bibs map,
                            // or a null entities object or map, is skipped, so 5 ids with 2
                            // unknown give 3 bibs.
                            for (String bibId : results) {
                                DashboardEntities entities = dashboardDataModel.getEntities();
                                Map<String, BibsData> bibsMap = null;
                                if (entities != null) {
                                    bibsMap = entities.getBibs();
                                }
                                BibsData bibsDataItem = null;
                                if (bibsMap != null) {
                                    BibsData bibsDataModel = bibsMap.get(bibId);
                                    if (bibsDataModel != null) {
                                        bibsDataItem = bibsDataModel.mapToData();
                                    }
                                }
                                if (bibsDataItem != null) {
                                    bibsDataItem.setAnalyticsTitleAccessibilityLabel(title);
                                    bibsData.add(bibsDataItem);
                                }
                            }
                            bibs = bibsData;
                        }
                        // A category whose ids all failed to resolve is treated like an absent one
                        // and adds no row.
                        if (bibs != null && !bibs.isEmpty()) {
                            // A result without pagination counts as having no next page.
                            boolean hasNextPage = contentInfo.getPagination() != null && PaginationKt.hasMore(contentInfo.getPagination());
                            Map<String, String> params = contentInfo.getSearchParamsMap();
                            // The "view all" action is only offered when more results exist
                            if (!hasNextPage) {
                                params = null;
                            }
                            // Stays null when there is no next page or the result carries no
                            // search params map, so such rows get no view-all action.
                            DashboardSearchAction searchAction = null;
                            if (params != null) {
                                // The category's display name fills the "format" argument of the
                                // view-all page title template. If the books key resolves to
                                // "Books", the template is formatted with format=Books.
                                String format = stringsDataSource.getStringForKey(title);
                                Pair<String, String> pair = new Pair<>("format", format);
                                HashMap<String, String> map = MapsKt.hashMapOf(new Pair[]{pair});
                                String viewAllTitle = StringFormatter.formatStringResource(
                                        stringsDataSource,
                                        HomeStringKey.VIEW_ALL_NEW_CONTENT_PAGE_TITLE.getKey(),
                                        map
                                );
                                // The view-all search replays the category's own search
                                // parameters, so it lists the same results beyond the first page.
                                SearchRequest searchRequest = SearchRequest.Companion.from(params);
                                searchAction = new DashboardSearchAction(viewAllTitle, searchRequest, null);
                            }

                            // The fourth slot, which the events row fills with a filter count, is
                            // null here.
                            dashboardData = new DashboardData(
                                    title,
                                    bibs,
                                    hasNextPage,
                                    null,
                                    null,
                                    searchAction,
                                    CollectionsKt.emptyList()
                            );
                        }
                    }
                    if (dashboardData != null) exploreResultData.add(dashboardData);
                }

                // Once explore exists, a section is always produced. If all three categories came
                // out empty, it carries no rows and an empty state made from the explore title and
                // message keys.
                newAtLibrarySection = !exploreResultData.isEmpty() ?
                        new DashboardSection(
                                DashboardSectionType.BIBS,
                                HomeStringKey.NEW_AT_LIBRARY.getKey(),
                                exploreResultData,
                                false,
                                null,
                                DashboardSectionType.BIBS.ordinal()
                        ) :
                        new DashboardSection(
                                DashboardSectionType.BIBS,
                                HomeStringKey.NEW_AT_LIBRARY.getKey(),
                                EmptyList.INSTANCE,
                                false,
                                new EmptyStateData(
                                        HomeStringKey.EMPTY_EXPLORE_BIBS_TITLE.getKey(),
                                        HomeStringKey.EMPTY_EXPLORE_BIBS_MESSAGE.getKey()
                                ),
                                DashboardSectionType.BIBS.ordinal()
                        );
            }
        }

        DashboardSection onOrderSection = null;
        // Visibility for this section is keyed on the on-order action title header. The section
        // needs no model data, so it is built whenever visible.
        if (isSectionVisible(homeCustomizationsLocal, HomeStringKey.ON_ORDER_ACTION_TITLE)) {
            String onOrderPageTitle = stringsDataSource.getStringForKey(HomeStringKey.ON_ORDER_PAGE_TITLE.getKey());
            String onOrderActionTitle = stringsDataSource.getStringForKey(HomeStringKey.ON_ORDER_ACTION_TITLE.getKey());
            SearchFilterPreferences searchFilterPreferences =
                    new SearchFilterPreferences(
                            CollectionsKt.listOf(
                                    new SearchFilterFieldPreference("ON_ORDER", true))
                    );
            // The request is fixed and independent of the model. Its filter preferences enable
            // only the ON_ORDER field.
            SearchRequest searchRequest = new SearchRequest("bl", "nw:[0 TO 180]", 1, "newly_acquired", searchFilterPreferences, "grouped", null);
            DashboardSearchAction searchAction =
                    new DashboardSearchAction(onOrderPageTitle, searchRequest, onOrderActionTitle);

            // The section has no title. Its single row holds the search action as its only item,
            // with no empty state.
            onOrderSection = new DashboardSection(
                    DashboardSectionType.ON_ORDER,
                    null,
                    CollectionsKt.listOf(
                            new DashboardData(
                                    null,
                                    CollectionsKt.listOf(searchAction),
                                    false,
                                    null,
                                    null,
                                    null,
                                    CollectionsKt.emptyList()
                            )),
                    false,
                    null,
                    DashboardSectionType.ON_ORDER.ordinal()
            );
        }

        DashboardSection eventsSection = null;
        if (isSectionVisible(homeCustomizationsLocal, HomeStringKey.EVENTS)) {
            List<EventsData> eventsData = null;
            // A missing events block or result list leaves eventsData null, which later counts the
            // same as an empty list.
            if (dashboardDataModel.getEvents() != null && dashboardDataModel.getEvents().getResults() != null) {
                List<String> resultIds = dashboardDataModel.getEvents().getResults();
                List<EventsData> eventsDataList = new ArrayList<>();
                for (String eventId : resultIds) {
                    // Same lenient lookup as the bibs: an event id without an entity in the events
                    // map is silently skipped.
                    DashboardEntities entities = dashboardDataModel.getEntities();
                    Map<String, EventEntityDataModel> eventsMap = null;
                    if (entities != null) {
                        eventsMap = entities.getEvents();
                    }
                    EventsData event = null;
                    if (eventsMap != null) {
                        EventEntityDataModel eventEntityDataModel = eventsMap.get(eventId);
                        if (eventEntityDataModel != null) {
                            event = eventEntityDataModel.mapToData();
                        }
                    }
                    if (event != null) {
                        String branchName = null;
                        // Boolean.TRUE.equals treats a null virtual flag as not virtual.
                        if (Boolean.TRUE.equals(event.isVirtual())) {
                            // Virtual events show the localized online text instead of any branch
                            // or place name.
                            branchName = stringsDataSource.getStringForKey(HomeStringKey.ONLINE_EVENT.getKey());
                        } else {
                            String branchId = event.getBranchId();
                            // With no branch id, the branch name stays null.
                            if (branchId != null) {
                                // Like the other lookups, a missing entities object or locations
                                // map leaves the branch unknown.
                                LocationData branch = null;
                                if (dashboardDataModel.getEntities() != null && dashboardDataModel.getEntities().getLocations() != null) {
                                    branch = dashboardDataModel.getEntities().getLocations().get(branchId);
                                }
                                String place = null;
                                if (branch != null) {
                                    place = branch.getName();
                                }
                                // Fall back to places when the branch is unknown or has no name
                                if (place == null) {
                                    Map<String, Place> places = dashboardDataModel.getEntities() != null ? dashboardDataModel.getEntities().getPlaces() : null;
                                    if (places != null) {
                                        Place placeObj = places.get(branchId);
                                        if (placeObj != null) {
                                            place = placeObj.getName();
                                        }
                                    }
                                }
                                // This can still be null when neither locations nor places know
                                // the id.
                                branchName = place;
                            }
                        }
                        // Always written, so an event whose branch cannot be resolved ends up with
                        // a null branch name.
                        event.setBranchName(branchName);
                        // The label is the key string, not resolved text.
                        event.setAnalyticsTitleAccessibilityLabel(HomeStringKey.HOME_EVENT_TITLE_ACCESSIBILITY_LABEL.getKey());
                        eventsDataList.add(event);
                    }
                }
                eventsData = eventsDataList;
            }

            DashboardData eventData = null;
            if (eventsData != null && !eventsData.isEmpty()) {
                // Filter data comes from the whole model with an empty selection set and the
                // stored preferences. A null result leaves the filter count null.
                EventsFilterDataModel filterData = EventsFilterDataModel.Companion.from(this.dashboardDataModel, EmptySet.INSTANCE, eventsFilterPreferences, this.stringsDataSource, null);
                Integer selectedFilterCount = null;
                if (filterData != null) selectedFilterCount = filterData.selectedFilterCount();
                eventData = new DashboardData(
                        null,
                        eventsData,
                        false,
                        selectedFilterCount,
                        null,
                        null,
                        CollectionsKt.emptyList()
                );
            }

            // Holds either nothing or the single events row.
            List<DashboardData> eventItems = CollectionsKt.listOfNotNull(eventData);

            // Three outcomes: empty and offline gives an empty-state section, non-empty gives a
            // plain section, and empty while online leaves eventsSection null so it is dropped.
            if (eventItems.isEmpty() && areOffline1) {
                boolean hasNextPage = false;
                // The pagination flag is still read from the model even though the section has no
                // rows.
                if (dashboardDataModel.getEvents() != null && dashboardDataModel.getEvents().getPagination() != null) {
                    hasNextPage = PaginationKt.hasMore(dashboardDataModel.getEvents().getPagination());
                }
                eventsSection = new DashboardSection(
                        DashboardSectionType.EVENTS,
                        HomeStringKey.EVENTS.getKey(),
                        eventItems,
                        hasNextPage,
                        new EmptyStateData(
                                HomeStringKey.EMPTY_EVENTS_TITLE.getKey(),
                                HomeStringKey.EMPTY_EVENTS_MESSAGE.getKey()
                        ),
                        DashboardSectionType.EVENTS.ordinal()
                );
            } else if (!eventItems.isEmpty()) {
                // Repeats the empty branch's pagination check.
                boolean hasNextPage = false;
                if (dashboardDataModel.getEvents() != null && dashboardDataModel.getEvents().getPagination() != null) {
                    hasNextPage = PaginationKt.hasMore(dashboardDataModel.getEvents().getPagination());
                }
                eventsSection = new DashboardSection(
                        DashboardSectionType.EVENTS,
                        HomeStringKey.EVENTS.getKey(),
                        eventItems,
                        hasNextPage,
                        null,
                        DashboardSectionType.EVENTS.ordinal()
                );
            }
        }

        DashboardSection staffListsSection = null;
        if (isSectionVisible(homeCustomizationsLocal, HomeStringKey.STAFF_LISTS)) {
            List<StaffListData> staffLists = null;

            List<Long> listIds = null;
            // A missing lists block leaves listIds null, and the section is then omitted.
            if (dashboardDataModel.getLists() != null) {
                listIds = dashboardDataModel.getLists().getItems();
            }
            if (listIds != null) {
                List<StaffListData> staffListsData = new ArrayList<>();
                for (Long listId : listIds) {
                    long id = listId.longValue();
                    DashboardEntities entities = dashboardDataModel.getEntities();
                    Map<Long, StaffListData> listsMap = null;
                    if (entities != null) {
                        listsMap = entities.getLists();
                    }
                    StaffListData staffList = null;
                    if (listsMap != null) {
                        // The map is keyed by Long, and the primitive id is boxed again for the
                        // lookup, so equal values match.
                        staffList = listsMap.get(id);
                    }
                    // Unknown list ids are skipped, the same as with bibs and events.
                    if (staffList != null) staffListsData.add(staffList);
                }
                staffLists = staffListsData;
            }
            if (staffLists != null) {
                for (StaffListData item : staffLists) {
                    // Unlike bibs and events there is no mapToData step, so the label is set on
                    // the very objects taken from the entities lists map.
                    item.setAnalyticsTitleAccessibilityLabel(HomeStringKey.STAFF_LISTS.getKey());
                }
            }
            DashboardData staffListItem = null;
            // Staff lists have no empty state: with no resolved lists, no section is created.
            if (staffLists != null && !staffLists.isEmpty()) {
                staffListItem = new DashboardData(
                        null,
                        ((staffLists)),
                        false,
                        null,
                        null,
                        null,
                        CollectionsKt.emptyList()
                );
            }

            if (staffListItem != null) {
                staffListsSection = new DashboardSection(
                        DashboardSectionType.STAFF_LIST,
                        HomeStringKey.STAFF_LISTS.getKey(),
                        CollectionsKt.listOf(staffListItem),
                        false,
                        null,
                        DashboardSectionType.STAFF_LIST.ordinal()
                );
            }
        }

        // Fixes the display order and drops every section that was invisible or had nothing to
        // show.
        List<DashboardSection> sectionsList = ArraysKt.filterNotNull(new DashboardSection[]{newAtLibrarySection, onOrderSection, eventsSection, staffListsSection});
        // Copied into an ArrayList to match the declared return type.
        return new ArrayList<>(sectionsList);
    }

    // A section without a customization entry is shown; one with an entry follows its visibility flag.
    private static boolean isSectionVisible(List<HomeCustomizationDataModel> customizations, HomeStringKey header) {
        // With no customization list at all, every section is shown.
        if (customizations == null) {
            return true;
        }
        HomeCustomizationDataModel match = null;
        for (HomeCustomizationDataModel customization : customizations) {
            // Headers are compared by identity with the enum constant. The first match wins, so
            // later duplicates for the same header are ignored.
            if (customization.getHeader() == header) {
                match = customization;
                break;
            }
        }
        return match == null || match.isVisible();
    }
}
