/*
 * Routes the checkout toolbar's menu selection. Only the checked-out items entry does anything: it
 * opens the list as a dialog in the given fragment manager.
 */
package app.checkout

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.account.AnalyticsViewModel
import com.selsanex.R

/** The checkout screens' menu items. */
object CheckoutMenuItemSelector {
    /**
     * Opens the menu item [selectedItemId]: "view checked-out items" shows the list of the items
     * checked out to the signed-in patron in this checkout ([CheckedOutFragment]) in
     * [fragmentManager]; the list reads the checkout view model of that manager's fragment (the
     * one [checkoutViewModel] belongs to) and logs its own page view.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setCheckoutMenuItem(
        fragmentManager: FragmentManager,
        user: Long,
        analytics: AnalyticsViewModel,
        checkoutViewModel: CheckoutScannerViewModel,
        selectedItemId: Int,
        viewLifecycleOwner: LifecycleOwner,
    ) {
        // Any other menu id is ignored.
        if (selectedItemId != R.id.action_view_checked_out_items) return
        // Shown without a tag, so each tap adds a new instance.
        CheckedOutFragment().show(fragmentManager, null)
    }
}
