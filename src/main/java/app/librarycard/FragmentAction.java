/*
 * Wraps a call on a CardActionSheetFragment as a no-argument action chosen by kind: kind 0 calls
 * e0 and returns Unit, while any other kind returns whatever Y gives.
 */
package app.librarycard;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class FragmentAction implements Function0 {
    public final int kind;
    public final CardActionSheetFragment fragment;

    public FragmentAction(CardActionSheetFragment cardActionSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = cardActionSheetFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                fragment.e0();
                return Unit.INSTANCE;
            default:
                return fragment.Y();
        }
    }
}
