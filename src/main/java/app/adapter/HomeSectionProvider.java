/*
 * Acts as a zero-argument function whose result depends on the fixed kind code given at
 * construction, with each branch reading the shared HomeViewModel. Kind 0 builds the home-screen
 * customization list, kind 1 builds a leave-without-saving confirmation dialog, kinds 2 to 6
 * compute Boolean gates from library information and feature flags, and any other kind yields the
 * library's parsed primary brand color. Nothing is cached, so every invoke call reads the view
 * model, loader and flags afresh.
 */
package app.adapter;

import app.config.FeatureFlag;
import app.dialog.DialogMessage;
import app.library.LibraryInformationLoader;
import app.library.support.ColorParser;
import app.strings2.CommonStringKey;
import app.strings2.HomeStringKey;
import app.strings2.ProfileStrings;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.DashboardSectionType;
import com.selsanex.core.datamodels.HomeCustomizationDataModel;
import com.selsanex.core.datamodels.LibraryInformation;

public final class HomeSectionProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Branch selector for invoke; values 0 to 6 have their own cases, and every other value,
     * negatives included, falls to the brand-color branch.
     */
    public final int kind;
    public final HomeViewModel state;

    public HomeSectionProvider(HomeViewModel state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * The result is typed Object, so callers must cast it to List, DialogMessage, Boolean or the
     * ColorParser result according to kind, and the brand-color branch may return null.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Yields eleven slots in a fixed order, so the list size never changes and callers
            // must skip null slots. The new-at-library, on-order, for-later, staff-lists and links
            // sections have no condition and are always present.
            case 0: {
                HomeViewModel homeViewModel = this.state;
                // Each entry's second argument is the ordinal of its DashboardSectionType, so
                // reordering that enum changes the numbers passed. The registered-events slot
                // needs both eventsEnabled and the MY_EVENTS flag, while the plain events slot
                // needs only eventsEnabled.
                int ordinal = DashboardSectionType.RATING_SHELF.ordinal();
                // sections that are switched off stay in the array as null
                return kotlin.collections.ArraysKt.asList(new HomeCustomizationDataModel[]{((Boolean) homeViewModel.ratingShelf.getValue()).booleanValue() ? new HomeCustomizationDataModel(HomeStringKey.RATING_SHELF, ordinal, true, homeViewModel.themeColor(), true, true) : null, new HomeCustomizationDataModel(HomeStringKey.NEW_AT_LIBRARY, DashboardSectionType.BIBS.ordinal(), true, homeViewModel.themeColor(), true, true), new HomeCustomizationDataModel(HomeStringKey.ON_ORDER_ACTION_TITLE, DashboardSectionType.ON_ORDER.ordinal(), true, homeViewModel.themeColor(), true, true), ((Boolean) homeViewModel.eventsEnabled.getValue()).booleanValue() && homeViewModel.featureFlags.isEnabled(FeatureFlag.MY_EVENTS) ? new HomeCustomizationDataModel(HomeStringKey.REGISTERED_EVENTS_TITLE, DashboardSectionType.MY_UPCOMING_EVENTS.ordinal(), true, homeViewModel.themeColor(), true, true) : null, ((Boolean) homeViewModel.eventsEnabled.getValue()).booleanValue() ? new HomeCustomizationDataModel(HomeStringKey.EVENTS, DashboardSectionType.EVENTS.ordinal(), true, homeViewModel.themeColor(), true, true) : null, new HomeCustomizationDataModel(HomeStringKey.FOR_LATER_SHELF, DashboardSectionType.FOR_LATER_SHELF.ordinal(), true, homeViewModel.themeColor(), true, true), ((Boolean) homeViewModel.onlineResources.getValue()).booleanValue() ? new HomeCustomizationDataModel(HomeStringKey.ONLINE_RESOURCES, DashboardSectionType.ONLINE_RESOURCES.ordinal(), true, homeViewModel.themeColor(), true, true) : null, ((Boolean) homeViewModel.news.getValue()).booleanValue() ? new HomeCustomizationDataModel(HomeStringKey.NEWS, DashboardSectionType.NEWS.ordinal(), true, homeViewModel.themeColor(), true, true) : null, ((Boolean) homeViewModel.blogPosts.getValue()).booleanValue() ? new HomeCustomizationDataModel(HomeStringKey.BLOG_POSTS, DashboardSectionType.BLOGS.ordinal(), true, homeViewModel.themeColor(), true, true) : null, new HomeCustomizationDataModel(HomeStringKey.STAFF_LISTS, DashboardSectionType.STAFF_LIST.ordinal(), true, homeViewModel.themeColor(), true, true), new HomeCustomizationDataModel(HomeStringKey.LINKS, DashboardSectionType.CUSTOM_LINKS.ordinal(), true, homeViewModel.themeColor(), true, true)});
            }
            // All four labels are looked up by key on each call; the confirm label comes from the
            // common keys, while the title, message and cancel labels come from the profile keys.
            case 1:
                return new DialogMessage(this.state.getStringForKey(ProfileStrings.EXIT_WITHOUT_SAVING_TITLE.getKey()), this.state.getStringForKey(ProfileStrings.EXIT_WITHOUT_SAVING_MESSAGE.getKey()), this.state.getStringForKey(CommonStringKey.CONFIRM.getKey()), this.state.getStringForKey(ProfileStrings.CANCEL.getKey()), 16);
            case 2: {
                // A null result from getLibraryInformation counts as events disabled, so this
                // yields false instead of throwing.
                LibraryInformation libraryInformation = ((LibraryInformationLoader) this.state.libraryInformationLoader).getLibraryInformation();
                boolean eventsEnabled = false;
                if (libraryInformation != null) {
                    eventsEnabled = libraryInformation.isEventsEnabled();
                }
                return Boolean.valueOf(eventsEnabled);
            }
            // Online resources need both the ONLINE_RESOURCES flag and a cmsEnabled value equal to
            // TRUE. The flag is checked first, so the loader is not read when the flag is off.
            case 3: {
                HomeViewModel homeViewModel3 = this.state;
                FeatureFlag featureFlag = FeatureFlag.ONLINE_RESOURCES;
                boolean enabled = false;
                if (homeViewModel3.featureFlags.isEnabled(featureFlag)) {
                    LibraryInformation libraryInformation2 = ((LibraryInformationLoader) homeViewModel3.libraryInformationLoader).getLibraryInformation();
                    // Comparing with areEqual against Boolean.TRUE makes a null cmsEnabled count
                    // as false, the same as null library information.
                    if (libraryInformation2 != null ? kotlin.jvm.internal.Intrinsics.areEqual(libraryInformation2.getCmsEnabled(), Boolean.TRUE) : false) {
                        enabled = true;
                    }
                }
                return Boolean.valueOf(enabled);
            }
            // Same two-step gate as kind 3, but behind the BLOG_POSTS flag.
            case 4: {
                HomeViewModel homeViewModel2 = this.state;
                FeatureFlag featureFlag2 = FeatureFlag.BLOG_POSTS;
                if (homeViewModel2.featureFlags.isEnabled(featureFlag2)) {
                    LibraryInformation libraryInformation3 = ((LibraryInformationLoader) homeViewModel2.libraryInformationLoader).getLibraryInformation();
                    boolean cmsEnabled;
                    if (libraryInformation3 != null) {
                        cmsEnabled = kotlin.jvm.internal.Intrinsics.areEqual(libraryInformation3.getCmsEnabled(), Boolean.TRUE);
                    } else {
                        cmsEnabled = false;
                    }
                    if (cmsEnabled) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            // Same gate again for NEWS, so with cmsEnabled not TRUE, the blog, news and
            // online-resources gates are all false whatever the flags say.
            case 5: {
                HomeViewModel homeViewModel4 = this.state;
                FeatureFlag featureFlag3 = FeatureFlag.NEWS;
                if (homeViewModel4.featureFlags.isEnabled(featureFlag3)) {
                    LibraryInformation libraryInformation4 = ((LibraryInformationLoader) homeViewModel4.libraryInformationLoader).getLibraryInformation();
                    boolean cmsEnabled;
                    if (libraryInformation4 != null) {
                        cmsEnabled = kotlin.jvm.internal.Intrinsics.areEqual(libraryInformation4.getCmsEnabled(), Boolean.TRUE);
                    } else {
                        cmsEnabled = false;
                    }
                    if (cmsEnabled) {
                        return Boolean.TRUE;
                    }
                }
                return Boolean.FALSE;
            }
            // Unlike kinds 3 to 5, this gate reads only the RATE_SHELVES flag, with no
            // library-information check.
            case 6:
                return Boolean.valueOf(this.state.featureFlags.isEnabled(FeatureFlag.RATE_SHELVES));
            // Each missing link returns null: absent library information, absent branding or
            // absent primary color. For example, information that is present but has null branding
            // stops at the first check.
            default: {
                LibraryInformation libraryInformation5 = ((LibraryInformationLoader) this.state.libraryInformationLoader).getLibraryInformation();
                Branding branding = libraryInformation5 != null ? libraryInformation5.getBranding() : null;
                if (branding != null) {
                    String primaryBrandColor = branding.getPrimaryBrandColor();
                    if (primaryBrandColor != null) {
                        return ColorParser.parseColor(primaryBrandColor);
                    }
                }
                return null;
            }
        }
    }
}
