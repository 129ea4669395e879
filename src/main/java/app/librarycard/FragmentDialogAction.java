/*
 * Wraps a call on a CardActionSheetDialogFragment as a no-argument action chosen by kind: kind 0
 * calls f0 with two false arguments and returns Unit, while any other kind returns whatever Y
 * gives.
 */
package app.librarycard;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FragmentDialogAction implements Function0 {
    public final int kind;
    public final CardActionSheetDialogFragment fragment;

    public FragmentDialogAction(CardActionSheetDialogFragment cardActionSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = cardActionSheetDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                fragment.f0(false, false);
                return Unit.INSTANCE;
            default:
                return fragment.Y();
        }
    }
}
