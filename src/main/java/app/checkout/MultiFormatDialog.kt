package app.checkout

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData

/** The formats of a found item, one to pick; the picked one goes to the callback and is checked out there. */
class MultiFormatDialog : DialogFragment() {
    private var formats: List<BibAvailabilityFormat> = emptyList()
    private var title: String? = null
    private var callback: ((BibAvailabilityFormat) -> Unit)? = null
    private var viewModel: CheckoutScannerViewModel? = null

    /**
     * A copy that the fragment manager recreates (a configuration change, a restored process) has
     * no formats, callback or view model: it closes. The recreated screen forgot the found item,
     * and its camera reads again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (callback == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setItems(formats.map { it.metadata.orEmpty() }.toTypedArray()) { _, which -> callback?.invoke(formats[which]) }
            .create()

    /** No format picked (back): the found item is forgotten and the camera reads again, as after a checkout. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel?.doCheckoutSuccess()
    }

    companion object {
        /** Shows the formats of [result]'s item; a search result that changes meanwhile closes the dialog. */
        fun showDialog(
            fragmentManager: FragmentManager,
            viewModel: CheckoutScannerViewModel,
            result: Pair<SearchBibData, BibAvailabilityFormat?>,
            viewLifecycleOwner: LifecycleOwner,
            callback: (BibAvailabilityFormat) -> Unit,
        ) {
            val dialog = MultiFormatDialog().apply {
                formats = result.first.availableFormats
                title = result.first.title
                this.callback = callback
                this.viewModel = viewModel
            }
            viewModel.bibSearchResultLiveData.observe(viewLifecycleOwner) { if (it != result) dialog.dismissAllowingStateLoss() }
            dialog.show(fragmentManager, null)
        }
    }
}
