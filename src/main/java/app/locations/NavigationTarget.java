/*
 * Builds and shows a new popup menu, anchored on a preferred location's button, each time the
 * button is clicked. The menu layout gives two items, and their titles are replaced with text
 * looked up through the fragment's LocationsViewModel. The item the patron picks becomes a new
 * LocationActionCallback for the same fragment and branch, with 1 for edit and 0 for delete.
 * Because the menu is inflated again on every click, its titles always show the view model's
 * current strings.
 */
package app.locations;

import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;

import com.selsanex.R;
import com.selsanex.core.datamodels.BranchData;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;

import app.strings2.LocationStrings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A preferred location's actions button (kind 0): its menu, edit or remove, whose titles come
 * from the screen's strings; edit and remove run the row's LocationActionCallback kinds 1 and 0.
 */
public final class NavigationTarget implements Function1<View, Unit> {
    public final PreferredLocationsFragment fragment;
    public final ImageButton anchor;
    public final BranchData branch;
    public final int kind;

    public NavigationTarget(PreferredLocationsFragment fragment, ImageButton anchor, BranchData branch, int kind) {
        this.fragment = fragment;
        this.anchor = anchor;
        this.branch = branch;
        this.kind = kind;
    }

    @Override
    public Unit invoke(View view) {
        LocationsViewModel viewModel = fragment.getPreferredLocationsViewModel();
        // The stored anchor button, not the clicked view passed in, decides where the menu
        // appears.
        PopupMenu popupMenu = new PopupMenu(fragment.requireContext(), anchor);
        popupMenu.inflate(R.menu.menu_edit_delete_location);
        MenuItem editItem = popupMenu.getMenu().findItem(R.id.menu_item_edit_location);
        editItem.setTitle(viewModel.getStringForKey(LocationStrings.EDIT_LOCATION.getKey()));
        MenuItem deleteItem = popupMenu.getMenu().findItem(R.id.menu_item_delete_location);
        deleteItem.setTitle(viewModel.getStringForKey(LocationStrings.REMOVE_LOCATION.getKey()));
        // Returning true marks the click as handled; false leaves any other item to the default
        // menu handling.
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_item_edit_location) {
                new LocationActionCallback(fragment, branch, 1).invoke();
                return true;
            }
            if (item.getItemId() == R.id.menu_item_delete_location) {
                new LocationActionCallback(fragment, branch, 0).invoke();
                return true;
            }
            return false;
        });
        popupMenu.show();
        return Unit.INSTANCE;
    }
}
