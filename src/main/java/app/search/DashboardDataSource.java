/*
 * Serves as one Function1 callback whose behaviour is picked by kind and bound to a single
 * SearchFragment2. Kind 0 syncs two toggle buttons with the view model's current section, kind 1
 * clears the search, and the other kinds switch the search type. invoke ignores its argument, and
 * every branch returns Unit.
 */
package app.search;

import app.ui.binding.ButtonBarBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DashboardDataSource implements Function1 {
    public final int kind;
    public final SearchFragment2 fragment;

    public DashboardDataSource(SearchFragment2 searchFragment2, int i) {
        this.kind = i;
        this.fragment = searchFragment2;
    }

    @Override
    public final Object invoke(Object object) {
        // Kinds 2 and 4 both select SEARCH; kind 3 and any unlisted value, such as 5 or -1, select
        // EVENTS.
        switch (this.kind) {
            case 0:
                SearchFragment2 searchFragment2 = this.fragment;
                // binding is null until the fragment's view is bound; in that case the helper
                // throws, so this branch must run only while the view exists.
                ButtonBarBinding buttonBarBinding = searchFragment2.binding;
                if (buttonBarBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    buttonBarBinding = null;
                }
                // secondButton is checked only for the SEARCH section and fifthButton only for
                // EVENTS, so any other section leaves both unchecked.
                buttonBarBinding.secondButton.setChecked(searchFragment2.getSearchViewModel().sectionState.getValue() == HomeSectionKey.SEARCH);
                SearchFragment2 currentFragment = this.fragment;
                ButtonBarBinding buttonBarBinding2 = currentFragment.binding;
                if (buttonBarBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    buttonBarBinding2 = null;
                }
                buttonBarBinding2.fifthButton.setChecked(currentFragment.getSearchViewModel().sectionState.getValue() == HomeSectionKey.EVENTS);
                return Unit.INSTANCE;
            case 1:
                this.fragment.clearSearch();
                return Unit.INSTANCE;
            case 2:
                this.fragment.setSearchType(HomeSectionKey.SEARCH);
                return Unit.INSTANCE;
            case 3:
                this.fragment.setSearchType(HomeSectionKey.EVENTS);
                return Unit.INSTANCE;
            case 4:
                this.fragment.setSearchType(HomeSectionKey.SEARCH);
                return Unit.INSTANCE;
            default:
                this.fragment.setSearchType(HomeSectionKey.EVENTS);
                return Unit.INSTANCE;
        }
    }
}
