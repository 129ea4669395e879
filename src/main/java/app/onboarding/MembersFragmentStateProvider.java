/*
 * Supplies values for the onboarding screen from OnboardingViewModel, choosing one by selector: a
 * title string, a search label, the selected library id, the consortium member list, a can-switch
 * flag and a dismiss action. The values are read from stored preferences, from the string source
 * or from loaded library information. Selectors 3 and 4 both try the stored parent consortium
 * first and only then fall back to the loaded library information, so stored parent data wins
 * whenever it is present.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;

import app.adapter.SortComparator;
import app.config.StringProvider;
import app.library.LibraryInformationLoader;
import app.strings2.LibrarySelectionStringKey;
import app.strings2.ProfileStrings;
import app.ui.navigation.DismissAction;

import com.selsanex.core.datamodels.Consortium;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.ParentLibraryInformation;

import java.util.List;


public final class MembersFragmentStateProvider implements Function0 {
    public final int selector;
    public final OnboardingViewModel owner;

    public MembersFragmentStateProvider(OnboardingViewModel owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        List members;
        switch (selector) {
            case 0:
                OnboardingViewModel vm = owner;
                String libraryId = vm.sharedPreferenceStorage.getSelectedLibraryIdentifier();
                StringProvider stringProvider = vm.stringsDataSource;
                // The title depends only on whether a library id is stored: null gives the
                // SELECT_LIBRARY text, and any id gives the SWITCH_LIBRARY text.
                return libraryId == null
                        ? stringProvider.getStringForKey(LibrarySelectionStringKey.SELECT_LIBRARY.getKey())
                        : stringProvider.getStringForKey(ProfileStrings.SWITCH_LIBRARY.getKey());
            case 1:
                OnboardingViewModel vm1 = owner;
                String key = LibrarySelectionStringKey.SEARCH_LIBRARY.getKey();
                StringProvider sp = vm1.stringsDataSource;
                return sp.getStringForKey(key);
            case 2:
                // Returns null when no library has been selected.
                return owner.sharedPreferenceStorage.getSelectedLibraryIdentifier();
            case 3:
                OnboardingViewModel vm2 = owner;
                ParentLibraryInformation parentInfo = vm2.sharedPreferenceStorage.getParentConsortiumInformation();
                if (parentInfo != null) {
                    Consortium consortium = parentInfo.getConsortium();
                    if (consortium != null) {
                        members = consortium.getList();
                        // The parent consortium's list is returned unsorted, whereas the fallback
                        // list below is sorted with SortComparator(3).
                        if (members != null) return members;
                    }
                }
                // libraryInformationProvider must be a LibraryInformationLoader, otherwise this
                // cast throws ClassCastException.
                LibraryInformation info = ((LibraryInformationLoader) vm2.libraryInformationProvider).getLibraryInformation();
                if (info != null) {
                    Consortium consortium = info.getConsortium();
                    if (consortium != null) {
                        members = consortium.getList();
                        if (members != null) {
                            return kotlin.collections.CollectionsKt.sortedWith((Iterable) members, new SortComparator(3));
                        }
                    }
                }
                // When neither source holds a list, the result is an empty list rather than null.
                return kotlin.collections.EmptyList.INSTANCE;
            case 4:
                OnboardingViewModel vm3 = owner;
                ParentLibraryInformation parentInfo2 = vm3.sharedPreferenceStorage.getParentConsortiumInformation();
                boolean canSwitch = false;
                if (parentInfo2 != null) {
                    Consortium consortium = parentInfo2.getConsortium();
                    if (consortium != null) {
                        Boolean canSwitchFlag = consortium.getCanSwitch();
                        // A non-null parent flag is returned even when it is false, so the library
                        // information flag is then never consulted.
                        if (canSwitchFlag != null) return canSwitchFlag;
                    }
                }
                LibraryInformation info2 = ((LibraryInformationLoader) vm3.libraryInformationProvider).getLibraryInformation();
                if (info2 != null) {
                    Consortium consortium = info2.getConsortium();
                    if (consortium != null) {
                        Boolean canSwitchFlag = consortium.getCanSwitch();
                        // A missing information object, consortium or flag leaves canSwitch false.
                        canSwitch = canSwitchFlag != null ? canSwitchFlag : false;
                    }
                }
                return canSwitch;
            default:
                OnboardingViewModel vm4 = owner;
                String libraryId2 = vm4.sharedPreferenceStorage.getSelectedLibraryIdentifier();
                // BACK when a library id is stored and NONE otherwise, using the same condition as
                // the title choice in selector 0.
                return libraryId2 != null ? DismissAction.BACK : DismissAction.NONE;
        }
    }
}
