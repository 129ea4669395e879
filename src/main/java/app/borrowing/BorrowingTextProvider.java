/*
 * Produces text on demand for the borrowing view model, selected by kind. Kind 0 gives the
 * session's user name, and every other kind gives the localized borrowing title.
 */
package app.borrowing;

import kotlin.jvm.functions.Function0;

import app.strings2.BorrowingStringKey;

public final class BorrowingTextProvider implements Function0 {
    public final int kind;
    public final BorrowingViewModel viewModel;

    public BorrowingTextProvider(BorrowingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String userName = this.viewModel.session.getUserName();
                // A missing user name becomes an empty string, so this case never returns null.
                return userName == null ? "" : userName;
            default:
                return this.viewModel.stringProvider.getStringForKey(BorrowingStringKey.BORROWING_TITLE.getKey());
        }
    }
}
