/*
 * Click listener for the checked-out fragment whose int tag picks the action. Tag 0 passes the
 * click to the fragment's f0 with both arguments false, and every other tag opens an account
 * switcher. The switcher gets a new holder with the fragment as its callback target. It is
 * recorded on the fragment in dialogFragment or bottomSheetDialog, then shown through k0 with the
 * fragment's p() and a null second argument.
 */
package app.checkout;

import android.view.View;

import app.cards2.UserSwitchFragment;
import app.cards2.UserSwitchSheet;

import cmac.FilterCallbackWrapper;

import app.holder.TaggedHolder;

import app.library.support.ConnectivityHelper;

public final class AccountClickListener implements View.OnClickListener {
    public final int tag;
    public final CheckedOutFragment fragment;

    public AccountClickListener(CheckedOutFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View it) {
        switch (tag) {
            case 0:
                this.fragment.f0(false, false);
                return;
            default: {
                CheckedOutFragment host = this.fragment;
                // Tablets get a dialog, phones a bottom sheet
                if (ConnectivityHelper.isTabletLayout(host.X())) {
                    UserSwitchFragment dialog = new UserSwitchFragment();
                    // Each click builds a new switcher and holder, and the assignment below
                    // replaces whatever the field held before.
                    dialog.userSwitchState = new FilterCallbackWrapper(
                            15,
                            host);
                    host.dialogFragment = dialog;
                    dialog.k0(host.p(), null);
                } else {
                    UserSwitchSheet sheet = new UserSwitchSheet();
                    sheet.userSwitchState = new TaggedHolder(
                            14,
                            host);
                    host.bottomSheetDialog = sheet;
                    sheet.k0(host.p(), null);
                }
                return;
            }
        }
    }
}
