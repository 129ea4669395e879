/*
 * Supplies, on demand, the pieces a view model lookup needs for SavedSearchFragment, with switchId
 * picking which one. Cases 0 to 2 take the store, creation extras and factory from the hosting
 * activity, so the view model is scoped to the activity.
 */
package app.savedsearch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment;

// View-model owner providers of SavedSearchFragment; switchId selects the provider
public final class SavedSearchFragmentLazy extends Lambda implements Function0 {
    public final int switchId;
    public final SavedSearchFragment fragment;

    public SavedSearchFragmentLazy(SavedSearchFragment fragment, int switchId) {
        super(0);
        this.switchId = switchId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (switchId) {
            case 0:
                // requireActivity throws if the fragment is not attached, so these cases work only
                // after attachment.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            // Any switchId other than 0 to 2 returns the fragment itself.
            default:
                return this.fragment;
        }
    }
}
