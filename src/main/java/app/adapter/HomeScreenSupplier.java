/*
 * Supplies, by kind, the hosting activity's ViewModelStore (0), default CreationExtras (1) or
 * default ViewModelProvider.Factory (2), the three inputs needed to look up an activity-scoped
 * ViewModel from this fragment.
 */
package app.adapter;

import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    // kind selects a value from the hosting activity; any other kind supplies the fragment itself.
    public final class HomeScreenSupplier extends Lambda implements Function0 {

        public final CustomizeHomeScreenFragment fragment;
        public final int kind;

        public HomeScreenSupplier(final CustomizeHomeScreenFragment fragment, final int kind) {
            super(0);
            this.kind     = kind;
            this.fragment = fragment;
        }

        /**
         * requireActivity throws IllegalStateException when the fragment has no activity, so kinds
         * 0 to 2 must only be invoked while it is attached; the default branch has no such need.
         */
        @Override public Object invoke() {
            switch (kind) {
                case 0: return fragment.requireActivity().getViewModelStore();
                case 1: return fragment.requireActivity().getDefaultViewModelCreationExtras();
                case 2: return fragment.requireActivity().getDefaultViewModelProviderFactory();
                default: return fragment;
            }
        }
    }
