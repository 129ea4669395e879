package app.settings.items;
import kotlin.jvm.internal.Intrinsics;

import adapters.Callback;

/**
 * A single class serves two row types, and variant picks which cast accept performs.
 */
public final class ItemConsumer implements Callback {
    public final int variant;
    public final ItemSelectionListener listener;

    public ItemConsumer(ItemSelectionListener itemSelectionListener, int i) {
        this.variant = i;
        this.listener = itemSelectionListener;
    }

    @Override
    public final void accept(Object obj) {
        // Variant 0 expects a LogoutItem, and any other value expects a UserCardItem. An argument
        // of the other type throws ClassCastException.
        switch (this.variant) {
            case 0:
                LogoutItem logoutItem = (LogoutItem) obj;
                Intrinsics.checkNotNullParameter(logoutItem, "model");
                this.listener.onItemSelected(logoutItem);
                return;
            default:
                UserCardItem userCardItem = (UserCardItem) obj;
                Intrinsics.checkNotNullParameter(userCardItem, "model");
                this.listener.onItemSelected(userCardItem);
                return;
        }
    }
}
