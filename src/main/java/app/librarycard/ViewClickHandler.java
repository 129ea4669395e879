package app.librarycard;

import android.view.View;

import functions.Callback;
import jvm.Intrinsics;
import repository.LibraryRepository;
import stdlib.Unit;

/**
 * Click callbacks for the card action sheet dialog; kind 0 and 1 forward to the two listener
 * actions, any other kind closes the dialog.
 */
public final class ViewClickHandler implements Callback {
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
                // Intrinsics.f rejects a null view before any action runs.
                Intrinsics.f("it", (View) obj);
                // The listener must be assigned before the sheet is clicked; a null one throws
                // through Intrinsics.m.
                LibraryRepository listener = fragment.switchAccountClickListener;
                if (listener != null) {
                    listener.onPrimaryAction();
                    break;
                } else {
                    Intrinsics.m("switchAccountClickListener");
                    throw null;
                }
            case 1:
                Intrinsics.f("it", (View) obj);
                LibraryRepository listener2 = fragment.switchAccountClickListener;
                if (listener2 != null) {
                    listener2.onSecondaryAction();
                    break;
                } else {
                    Intrinsics.m("switchAccountClickListener");
                    throw null;
                }
            default:
                Intrinsics.f("it", (View) obj);
                // Both flags false; the same call FragmentDialogAction kind 0 makes.
                fragment.f0(false, false);
                break;
        }
        return Unit.a;
    }
}
