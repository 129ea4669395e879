/*
 * A catalog item's shelf-action sheet: onCreateView reads the item and its availability from the
 * arguments, copies them with the digital and scope flags into the view model and the binding, and
 * inflates the layout; onViewCreated then observes the view model, starts the shelf-item load and
 * builds the styled call-number line. A result on shelfEntry records its success flag and
 * dismisses the sheet, and onDismiss hands that flag to dismissListener. onViewCreated relies on
 * binding having been assigned in onCreateView.
 */
package app.itemaction

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.base.BaseFragment
import app.checkout.FeatureGate
import app.credentials.SharedPreferenceStorage
import accessibility.Announcer
import app.checkout3.ToastMessage
import app.library.support.blankDialogTitle
import app.search.AnalyticsLogger
import app.strings2.SearchStrings
import app.ui.binding.BibActionsBinding
import app.ui.webview.visibilityOf
import app.account.AnalyticsViewModel
import com.selsanex.R
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.BibType
import com.selsanex.core.datamodels.SearchBibData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Bottom sheet with the shelf actions for a catalog item.
 *
 * The item's [SearchBibData] and [BibAvailabilityFormat] are read from the
 * fragment's arguments under "bibData" and "availabilityData". When the
 * sheet is dismissed, [dismissListener] receives the result of the shelf
 * change.
 */
@AndroidEntryPoint
class ItemActionSheet : Hilt_ItemActionSheet() {

    val viewModel: ShelfViewModel by viewModels()
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BibActionsBinding
    @JvmField
    var downloadTracker: AnalyticsViewModel? = null
    @JvmField
    var bibData: SearchBibData? = null
    /**
     * Stays false when the sheet is closed without a shelfEntry result, so the listener then
     * receives false.
     */
    @JvmField
    var dismissResult = false
    @JvmField
    var dismissListener: ((Boolean) -> Unit)? = null
    @JvmField
    var analyticsLogger: AnalyticsLogger? = null

    @Inject
    lateinit var sharedPreferenceStorage: SharedPreferenceStorage
    /**
     * Copied into the view model and binding only in onCreateView, so it must be set before the
     * view is created; later changes do not reach them.
     */
    @JvmField
    var isDigital = false
    @JvmField
    var featureFlags: FeatureGate? = null
    @JvmField
    var availabilityFormat: BibAvailabilityFormat? = null
    @JvmField
    var showSpecialFlag = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        Announcer.announce(ToastMessage.ACTION_SHEET_OPENED, requireContext())

        // Each emission of the shelf item re-enables both action buttons.
        viewModel.bibShelfItem.observe(viewLifecycleOwner) {
            setActionsEnabled(true)
        }

        // Close the sheet once a shelf change has produced a result.
        viewModel.shelfEntry.observe(viewLifecycleOwner) { (success, _) ->
            dismissResult = success
            dismiss()
        }

        // Load the item when the sheet opens.
        viewModel.viewModelScope.launch {
            // Runs in the view model's scope, so the load is tied to the view model's lifetime
            // rather than the view's.
            viewModel.loadShelfItem()
        }

        // Construct the "Call Number" header for the action sheet, styled with a
        // bold weight, 0.85× relative size, and the view model's tint colour.
        val header = viewModel.getStringForKey(SearchStrings.CALL_NUMBER.key).uppercase()
        // For a header of 11 characters, the spans below cover indices 0 to 11, leaving the two
        // spaces and the call number unstyled; a missing call number leaves only the header and
        // two trailing spaces.
        val callNumber =
            SpannableString("$header  ${viewModel.availabilityFormat?.callNumber ?: ""}")
        callNumber.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            header.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        callNumber.setSpan(
            RelativeSizeSpan(0.85f),
            0,
            header.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        callNumber.setSpan(
            ForegroundColorSpan(viewModel.tintColor),
            0,
            header.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.statusText.text = callNumber
        binding.actionLayout.visibility =
            viewModel.shouldShowCallNumber().visibilityOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? {
        bibData = arguments?.let {
            // From API 33 the typed getParcelable is used; older versions use the untyped call
            // with a safe cast, so a value of another type yields null instead of throwing.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("bibData", SearchBibData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("bibData") as? SearchBibData
            }
        }
        availabilityFormat = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("availabilityData", BibAvailabilityFormat::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("availabilityData") as? BibAvailabilityFormat
            }
        }
        // These values are pushed into the view model before onViewCreated starts loadShelfItem.
        viewModel.availabilityFormat = availabilityFormat
        viewModel.searchBibData = bibData
        viewModel.isDigital = isDigital
        viewModel.isInCurrentScope = showSpecialFlag
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bib_actions,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.bibData = bibData
        binding.availabilityFormats = availabilityFormat
        binding.available = true
        binding.closeAction = this
        binding.placeHoldEnabled = isDigital
        // Checkout is offered only for physical items that are not digital; a null availability
        // format makes this false.
        binding.checkoutEnabled =
            availabilityFormat?.bibType == BibType.PHYSICAL && !isDigital
        binding.holdInfo = viewModel
        blankDialogTitle()
        return binding.root
    }

    fun setActionsEnabled(enabled: Boolean) {
        binding.primaryActionButton.isEnabled = enabled
        binding.secondaryActionButton.isEnabled = enabled
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Called after the platform dismissal, with the success flag from the last shelfEntry
        // result or false.
        dismissListener?.invoke(dismissResult)
    }
}
