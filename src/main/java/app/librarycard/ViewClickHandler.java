/*
 * Routes a view click on a CardActionSheetDialogFragment by kind. Kind 0 calls onPrimaryAction on
 * the sheet's switchAccountClickListener, kind 1 calls onSecondaryAction, and any other kind calls
 * f0(false, false) on the sheet. Every path that returns gives Unit. The listener is the
 * LibraryRepository that CardClickListener assigns before showing this sheet in landscape.
 */
package app.librarycard;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import repository.LibraryRepository;
import kotlin.Unit;

public final class ViewClickHandler implements Function1 {
    public final int kind;
    public final CardActionSheetDialogFragment fragment;

    public ViewClickHandler(CardActionSheetDialogFragment cardActionSheetDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = cardActionSheetDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Intrinsics.checkNotNullParameter rejects a null view before any action runs.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The listener must be assigned before the sheet is clicked; a null one throws
                // through Intrinsics.throwUninitializedPropertyAccessException.
                LibraryRepository listener = fragment.switchAccountClickListener;
                if (listener != null) {
                    listener.onPrimaryAction();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchAccountClickListener");
                    // This line is never reached because the call above throws, but it ends the
                    // branch so control cannot fall into case 1.
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                LibraryRepository listener2 = fragment.switchAccountClickListener;
                if (listener2 != null) {
                    listener2.onSecondaryAction();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("switchAccountClickListener");
                    throw null;
                }
            default:
                // This branch never reads the listener, so it works even when none was assigned.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                fragment.f0(false, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
