/*
 * Answers onboarding questions about the chosen library as a Kotlin no-argument function, picking
 * the question by selector. Each call reads fresh values from the OnboardingViewModel, and nothing
 * is cached. Selectors 0 to 2 return strings or branding from the view model's strings and library
 * information, and 3 and 4 return a dismiss action and a consortium flag. Selectors 5, 6 and the
 * default branch work on the current consortium member. That member is found the same way each
 * time: the temporary subdomain if set, else the saved one, matched against the parent
 * consortium's member list, with the first match winning.
 */
package app.presentation;

import app.strings2.UnregisterStrings;

import com.selsanex.core.datamodels.Consortium;
import com.selsanex.core.datamodels.ConsortiumMember;
import com.selsanex.core.datamodels.ImageTimestamps;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.ParentLibraryInformation;

import java.util.Iterator;
import java.util.List;

import app.library.LibraryInformationLoader;
import app.ui.navigation.DismissAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;

public final class LibraryStateProvider implements Function0 {
    /**
     * Values 0 to 6 pick their own branch; any other value returns the current member's long name.
     */
    public final int selector;
    public final OnboardingViewModel state;

    /**
     * Takes the view model before the selector, the reverse of the field order.
     */
    public LibraryStateProvider(OnboardingViewModel onboardingViewModel, int i) {
        this.selector = i;
        this.state = onboardingViewModel;
    }

    @Override
    public final Object invoke() {
        Boolean bool;
        switch (this.selector) {
            case 0:
                return this.state.stringsDataSource.getLibraryFullName();
            case 1:
                // The provider is cast to LibraryInformationLoader. With no library information
                // the result is null rather than an error.
                LibraryInformation libraryInformation = ((LibraryInformationLoader) this.state.libraryInformationProvider).getLibraryInformation();
                if (libraryInformation != null) {
                    return libraryInformation.getBranding();
                }
                return null;
            case 2:
                OnboardingViewModel onboardingViewModel = this.state;
                return onboardingViewModel.stringsDataSource.getStringForKey(UnregisterStrings.SUCCESS_MESSAGE.getKey());
            case 3:
                OnboardingViewModel onboardingViewModel2 = this.state;
                // Returns BACK only when footerLabel's value is true and no consortium member has
                // been saved. For example, true with a saved member gives NONE. A null footerLabel
                // value would fail on booleanValue().
                return ((Boolean) onboardingViewModel2.footerLabel.getValue()).booleanValue() && onboardingViewModel2.sharedPreferenceStorage.getSelectedConsortiaMember() == null ? DismissAction.BACK : DismissAction.NONE;
            case 4:
                ParentLibraryInformation parentConsortiumInformation2 = this.state.sharedPreferenceStorage.getParentConsortiumInformation();
                // Missing parent information or a null isConsortium flag both give false.
                return Boolean.valueOf((parentConsortiumInformation2 == null || (bool = parentConsortiumInformation2.isConsortium()) == null) ? false : bool.booleanValue());
            case 5:
                OnboardingViewModel onboardingViewModel3 = this.state;
                // A temporary choice overrides the saved one. If both are null, z stays false and
                // no search runs.
                String temporarySelectedConsortiaMember2 = onboardingViewModel3.sharedPreferenceStorage.getTemporarySelectedConsortiaMember();
                if (temporarySelectedConsortiaMember2 == null) {
                    temporarySelectedConsortiaMember2 = onboardingViewModel3.sharedPreferenceStorage.getSelectedConsortiaMember();
                }
                boolean z = false;
                if (temporarySelectedConsortiaMember2 != null) {
                    ParentLibraryInformation parentConsortiumInformation22 = onboardingViewModel3.sharedPreferenceStorage.getParentConsortiumInformation();
                    Consortium consortium;
                    // The list is null when parent information or its consortium is missing, which
                    // also leaves z false.
                    List<ConsortiumMember> list = parentConsortiumInformation22 != null && (consortium = parentConsortiumInformation22.getConsortium()) != null ? consortium.getList() : null;
                    if (list != null) {
                        Iterator<ConsortiumMember> it_ = list.iterator();
                        Object next = null;
                        while (true) {
                            if (it_.hasNext()) {
                                Object next1 = it_.next();
                                // Intrinsics.areEqual compares null-safely. The loop stops at the
                                // first member whose subdomain matches, so duplicate subdomains
                                // resolve to the earliest.
                                if (Intrinsics.areEqual(((ConsortiumMember) next1).getSubdomain(), temporarySelectedConsortiaMember2)) {
                                    next = next1;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        // True only when a member with that subdomain exists, so a stored
                        // subdomain with no matching member reads as false.
                        if (((ConsortiumMember) next) != null) {
                            z = true;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 6:
                OnboardingViewModel onboardingViewModel4 = this.state;
                // Unlike selector 5, this searches even when both stored subdomains are null.
                // Since areEqual treats two nulls as equal, a member with a null subdomain would
                // then match.
                String temporarySelectedConsortiaMember22 = onboardingViewModel4.sharedPreferenceStorage.getTemporarySelectedConsortiaMember();
                if (temporarySelectedConsortiaMember22 == null) {
                    temporarySelectedConsortiaMember22 = onboardingViewModel4.sharedPreferenceStorage.getSelectedConsortiaMember();
                }
                ParentLibraryInformation parentConsortiumInformation23 = onboardingViewModel4.sharedPreferenceStorage.getParentConsortiumInformation();
                Consortium consortium2;
                List<ConsortiumMember> list2;
                ConsortiumMember consortiumMember;
                if (parentConsortiumInformation23 != null && (consortium2 = parentConsortiumInformation23.getConsortium()) != null && (list2 = consortium2.getList()) != null) {
                    Iterator<ConsortiumMember> it = list2.iterator();
                    Object match = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next2 = it.next();
                        if (Intrinsics.areEqual(((ConsortiumMember) next2).getSubdomain(), temporarySelectedConsortiaMember22)) {
                            match = next2;
                            break;
                        }
                    }
                    consortiumMember = (ConsortiumMember) match;
                } else {
                    consortiumMember = null;
                }
                // Joins base URL and logo path by plain string concatenation; for example, base
                // "b/" and logo "l.png" give "b/l.png". Java writes a null part as the text null,
                // so with no matching member k is "nullnull".
                String k = (consortiumMember != null ? consortiumMember.getBaseUrl() : null) + (consortiumMember != null ? consortiumMember.getOnboardingLogo() : null);
                // The app icon timestamp is null when library information or its image timestamps
                // are missing; the Pair is still returned.
                LibraryInformation libraryInformation2 = ((LibraryInformationLoader) onboardingViewModel4.libraryInformationProvider).getLibraryInformation();
                Long appIcon = null;
                if (libraryInformation2 != null) {
                    ImageTimestamps imageTimestamps = libraryInformation2.getImageTimestamps();
                    if (imageTimestamps != null) {
                        appIcon = imageTimestamps.getAppIcon();
                    }
                }
                return new Pair(k, appIcon);
            default:
                // Repeats the member lookup and returns its long name. It returns an empty string
                // when the parent information, consortium, list, match or name is missing.
                OnboardingViewModel onboardingViewModel5 = this.state;
                String temporarySelectedConsortiaMember23 = onboardingViewModel5.sharedPreferenceStorage.getTemporarySelectedConsortiaMember();
                if (temporarySelectedConsortiaMember23 == null) {
                    temporarySelectedConsortiaMember23 = onboardingViewModel5.sharedPreferenceStorage.getSelectedConsortiaMember();
                }
                ParentLibraryInformation parentConsortiumInformation24 = onboardingViewModel5.sharedPreferenceStorage.getParentConsortiumInformation();
                if (parentConsortiumInformation24 != null) {
                    Consortium consortium = parentConsortiumInformation24.getConsortium();
                    if (consortium != null) {
                        List<ConsortiumMember> list3 = consortium.getList();
                        if (list3 != null) {
                            Iterator<ConsortiumMember> it_ = list3.iterator();
                            Object next = null;
                            while (true) {
                                if (it_.hasNext()) {
                                    Object next1 = it_.next();
                                    if (Intrinsics.areEqual(((ConsortiumMember) next1).getSubdomain(), temporarySelectedConsortiaMember23)) {
                                        next = next1;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                            ConsortiumMember consortiumMember2 = (ConsortiumMember) next;
                            if (consortiumMember2 != null) {
                                String longName = consortiumMember2.getLongName();
                                return longName == null ? "" : longName;
                            }
                        }
                    }
                }
                return "";
        }
    }
}
