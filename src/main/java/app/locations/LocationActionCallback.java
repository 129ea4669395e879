/*
 * Runs an action for one branch of a PreferredLocationsFragment when invoked without arguments.
 * Kind 0 handles removal: it asks for confirmation only while more than one branch is selected and
 * otherwise shows a message that removal is blocked. Any other kind marks the branch as selected
 * in the view model and opens a BindingViewModelFragment for editing it.
 */
package app.locations;

import android.content.Context;
import android.os.Bundle;

import com.selsanex.core.datamodels.BranchData;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;

import app.dialog.DialogMessage;

import app.library.support.ConnectivityHelper;

public final class LocationActionCallback implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PreferredLocationsFragment fragment;
    /**
     * The branch the action applies to; it goes to the confirmation callback or becomes the view
     * model's selected branch.
     */
    public final BranchData branch;

    public LocationActionCallback(PreferredLocationsFragment preferredLocationsFragment, BranchData branchData, int kind) {
        this.kind = kind;
        this.fragment = preferredLocationsFragment;
        this.branch = branchData;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PreferredLocationsFragment preferredLocationsFragment = this.fragment;
                // With two selected branches the confirmation dialog appears; with one, the
                // blocked message is shown instead, so the last selected branch cannot be removed
                // from here.
                if (preferredLocationsFragment.getPreferredLocationsViewModel().getSelectedBranches().getValue().size() > 1) {
                    Context context = preferredLocationsFragment.getContext();
                    // A fragment with no context, such as one not attached, shows no dialog and
                    // the call just returns Unit.
                    if (context != null) {
                        ConnectivityHelper.showMessageDialog(context, (DialogMessage) preferredLocationsFragment.getPreferredLocationsViewModel().removeConfirmation.getValue(), null, new FieldPresence(1, preferredLocationsFragment, this.branch), null);
                    }
                } else {
                    Context context2 = preferredLocationsFragment.getContext();
                    if (context2 != null) {
                        ConnectivityHelper.showMessageDialog(context2, (DialogMessage) preferredLocationsFragment.getPreferredLocationsViewModel().removeBlockedMessage.getValue(), null);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                PreferredLocationsFragment preferredLocationsFragment2 = this.fragment;
                // The branch is stored as selected before the dialog is built and shown.
                preferredLocationsFragment2.getPreferredLocationsViewModel().setSelectedBranch(this.branch);
                ListAction listAction = ListAction.EDIT;
                Presenter presenter = Presenter.PREFERRED_LOCATION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listAction, "action");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
                BindingViewModelFragment bindingViewModelFragment = new BindingViewModelFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("action", listAction);
                bundle.putSerializable("presenter", presenter);
                // Arguments carry the EDIT action and the PREFERRED_LOCATION presenter under the
                // keys action and presenter.
                bindingViewModelFragment.setArguments(bundle);
                bindingViewModelFragment.show(preferredLocationsFragment2.getChildFragmentManager(), null);
                return kotlin.Unit.INSTANCE;
        }
    }
}
