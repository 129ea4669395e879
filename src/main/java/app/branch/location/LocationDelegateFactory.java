/*
 * Supplies values on demand for LocationViewModel. Kinds 0 to 2 return the owner's string for a
 * branch string key: custom details, plan visit and alert. Any other kind builds a new
 * LocationTracker bound to the owner's context, so each invoke yields a separate tracker.
 */
package app.branch.location;

import android.content.Context;

import app.dispatch.UiActionHandler;

import app.strings2.BranchStringKey;

import app.library.LocationTracker;

/** Supplies the location view model's lazily created values; the kind selects which one. */
public final class LocationDelegateFactory implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final LocationViewModel owner;

    public LocationDelegateFactory(LocationViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.kind) {
            case 0:
                str = BranchStringKey.BRANCH_CUSTOM_DETAILS.getKey();
                return this.owner.getStringForKey(str);

            case 1:
                str = BranchStringKey.BRANCH_PLAN_VISIT.getKey();
                return this.owner.getStringForKey(str);

            case 2:
                str = BranchStringKey.BRANCH_ALERT.getKey();
                return this.owner.getStringForKey(str);
            default:
                {
                    // Each tracker gets its own handler, built with 29 and the owner.
                    UiActionHandler handler = new UiActionHandler(29, owner);
                    Context context = this.owner.getContext();
                    return new LocationTracker(context, handler);
                }
        }
    }
}
