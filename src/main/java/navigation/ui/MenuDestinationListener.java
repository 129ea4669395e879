/*
 * Keeps a navigation menu's checked item in step with the current destination: on each destination
 * change, every menu item for which o6.j_2.j reports a match is checked. The menu view is held
 * weakly, and once it is gone the listener removes itself from navController.p.
 */
package navigation.ui;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.navigation.m_2;

import f2.D_2;
import f2.o_2;
import f2.y_2;

import java.lang.ref.WeakReference;

public final class MenuDestinationListener implements o_2 {
    public final WeakReference<m_2> menuRef;
    public final D_2 navController;

    public MenuDestinationListener(WeakReference<m_2> menuRef, D_2 navController) {
        this.menuRef = menuRef;
        this.navController = navController;
    }

    @Override
    public final void a(D_2 controller, y_2 destination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        Intrinsics.checkNotNullParameter(destination, "destination");
        // A cleared reference means the menu view has been collected, so there is nothing left to
        // update.
        m_2 view = menuRef.get();
        if (view == null) {
            D_2 nc = navController;
            nc.p.remove(this);
        } else {
            Menu menu = view.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "view.menu");
            int size = menu.size();
            for (int i = 0; i < size; ++i) {
                MenuItem item = menu.getItem(i);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
                // Items that do not match are not unchecked here.
                if (o6.j_2.j(destination, item.getItemId())) {
                    item.setChecked(true);
                }
            }
        }
    }
}
