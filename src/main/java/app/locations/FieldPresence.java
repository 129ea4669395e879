/*
 * A Function1 that applies a branch action through a fragment's view model, chosen by kind. Kind 0
 * casts fragment to BindingViewModelFragment and reads its "action" argument to choose between add
 * and edit. Every other kind casts fragment to PreferredLocationsFragment and deletes. The
 * fragment and branch are fixed at construction, and the invoke argument is ignored.
 */
package app.locations;

import android.os.Bundle;

import com.selsanex.core.datamodels.BranchData;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A branch's action, by kind: 0 the location picker's row (its screen's action, add or edit, for
 * the branch), 1 the confirmed removal of a preferred location. The argument (the row or the
 * dialog) is not used.
 */
public final class FieldPresence implements Function1<Object, Unit> {
    /**
     * Not range-checked: any value other than 0 takes the delete path.
     */
    public final int kind;
    /**
     * Held as Object; its required type depends on kind and is only checked by the casts in
     * invoke.
     */
    public final Object fragment;
    public final BranchData branch;

    public FieldPresence(int kind, Object fragment, BranchData branch) {
        this.kind = kind;
        this.fragment = fragment;
        this.branch = branch;
    }

    @Override
    public Unit invoke(Object ignored) {
        // Each case casts fragment, so a kind that doesn't match the fragment type throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                BindingViewModelFragment picker = (BindingViewModelFragment) fragment;
                // A null Bundle means no "action" argument, so the action falls back to ADD.
                Bundle arguments = picker.getArguments();
                // The picker adds unless it was opened to edit a preferred location.
                ListAction action = arguments != null && arguments.getSerializable("action") == ListAction.EDIT ? ListAction.EDIT : ListAction.ADD;
                // The argument is read at each invocation, so a change to the fragment's arguments
                // applies to the next click.
                picker.getViewModel().applyBranchAction(action, branch);
                break;
            }
            default:
                ((PreferredLocationsFragment) fragment).getPreferredLocationsViewModel().applyBranchAction(ListAction.DELETE, branch);
                break;
        }
        // Function1 must return a value; Unit.INSTANCE is the Kotlin unit.
        return Unit.INSTANCE;
    }
}
