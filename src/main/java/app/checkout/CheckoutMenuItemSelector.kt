package app.checkout

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.account.AnalyticsViewModel
import app.strings2.CheckoutStringKey
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName

/** The checkout screens' menu items. */
object CheckoutMenuItemSelector {
    /**
     * Opens the menu item [selectedItemId]: "view checked-out items" lists the titles of the items
     * checked out to [user] in this checkout, kept current while [viewLifecycleOwner] lives.
     */
    fun setCheckoutMenuItem(
        fragmentManager: FragmentManager,
        user: Long,
        analytics: AnalyticsViewModel,
        checkoutViewModel: CheckoutScannerViewModel,
        selectedItemId: Int,
        viewLifecycleOwner: LifecycleOwner,
    ) {
        if (selectedItemId != R.id.action_view_checked_out_items) return
        val list = CheckedOutTitlesDialog()
        list.title = checkoutViewModel.getStringForKey(CheckoutStringKey.CHECKOUT_ITEMS_ARE_SCANNED_TITLE_TEXT.key)
        checkoutViewModel.checkedOutItemsLiveData.observe(viewLifecycleOwner) { items ->
            list.titles.clear()
            list.titles.addAll(items[user].orEmpty().map { it.searchBibData?.title ?: it.barcode.orEmpty() })
            list.adapter?.notifyDataSetChanged()
        }
        list.show(fragmentManager, null)
        analytics.logPageView(AnalyticsScreenName.CHECKEDOUT_LIST)
    }

    /** The titles of the items checked out. */
    class CheckedOutTitlesDialog : DialogFragment() {
        var title: String? = null
        val titles = mutableListOf<String>()
        var adapter: ArrayAdapter<String>? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, titles).also { adapter = it }
            return MaterialAlertDialogBuilder(requireContext()).setTitle(title).setAdapter(adapter, null).create()
        }
    }
}
