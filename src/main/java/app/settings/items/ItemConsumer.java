package app.settings.items;
import kotlin.jvm.internal.Intrinsics;

import adapters.Callback;

/**
 * A single class serves three row types, and variant picks which cast accept performs.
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
        // Variant 0 expects a LogoutItem, 2 a NavigationRowItem and any other value a
        // UserCardItem. An argument of another type throws ClassCastException.
        switch (this.variant) {
            case 0:
                LogoutItem logoutItem = (LogoutItem) obj;
                Intrinsics.checkNotNullParameter(logoutItem, "model");
                this.listener.onItemSelected(logoutItem);
                return;
            case 2:
                // The navigation rows' role of the merged MultiRoleWrapper (its kind 23).
                NavigationRowItem navigationRowItem = (NavigationRowItem) obj;
                Intrinsics.checkNotNullParameter(navigationRowItem, "model");
                this.listener.onItemSelected(navigationRowItem);
                return;
            default:
                UserCardItem userCardItem = (UserCardItem) obj;
                Intrinsics.checkNotNullParameter(userCardItem, "model");
                this.listener.onItemSelected(userCardItem);
                return;
        }
    }
}
