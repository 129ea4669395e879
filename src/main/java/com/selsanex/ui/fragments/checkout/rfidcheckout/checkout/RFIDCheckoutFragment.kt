/*
 * Runs the RFID checkout dialog. Its buttons and toolbar items either start a tag read or write
 * through the checkout view model or open confirmation dialogs, and the view model's LiveData
 * streams send errors, found items, form arrivals and loading changes back to the screen. The view
 * model is scoped to the parent fragment, so its state lasts across openings of this screen. NFC
 * work goes through an RfidNfcPresenter that is built with the view and registered as the
 * activity's NFC callback before each action. A single TwoButtonDialog, made in onViewCreated, is
 * reused for every retry prompt. The screen locks its orientation when the view is made and
 * unlocks it on dismiss.
 */
package com.selsanex.ui.fragments.checkout.rfidcheckout.checkout

import app.dialog.DialogMessage
import app.account.AnalyticsViewModel
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.checkout.CheckoutInputMethod
import app.checkout2.RetryDialogProvider
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.activities.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentRfidCheckoutBinding
import dialogs.TwoButtonDialog
import extensions.lockOrientation
import extensions.pluralString
import extensions.setTitleSpannable
import app.library.support.ConnectivityHelper.showMessageDialog as showAlertDialog
import app.library.support.ConnectivityHelper.showMessageDialog as showTwoActionAlertDialog
import helpers.setCancelListener
import nfc.RfidNfcPresenter
import app.config.CountBucket
import app.rfid.RfidFlowLogKey
import app.checkout2.CheckoutViewModel
import app.checkout2.RfidCheckoutFragmentArgs
import app.strings2.ButtonString
import app.strings2.CheckoutStringKey
import app.strings2.CommonStringKey
import app.strings2.ProfileStrings
import androidx.lifecycle.ViewModelProvider
import app.feedback.CheckoutErrorMessage
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.SearchBibData
import app.strings2.CommonStringKey as GeneralStringKey
import util.isNotNullOrBlank
import app.ui.webview.setOnClickHandler

@AndroidEntryPoint
class RFIDCheckoutFragment : DialogFragment() {
	/**
	 * The owner is the parent fragment, but the factory is the activity's, through the
	 * defaultViewModelProviderFactory override further down.
	 */
	val viewModel: CheckoutViewModel by viewModels({ requireParentFragment() }, factoryProducer = { defaultViewModelProviderFactory })
	private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
	private val args: RfidCheckoutFragmentArgs by navArgs()
	private lateinit var binding: FragmentRfidCheckoutBinding
	/**
	 * Stays null until onCreateView runs. When it is null, requireNfcEnabled skips straight to the
	 * turn-on-NFC dialog.
	 */
	@JvmField var presenter: RfidNfcPresenter? = null
	/**
	 * Assigned in onViewCreated. The observers and showRetryDialog read it, so they must not run
	 * before that point.
	 */
	private lateinit var dialog: TwoButtonDialog
	private val maxRetries = 3

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The view model is the nav host's and outlives the screen: each opening starts a new
		// session, a screen recreated from its saved state goes on with its own.
		if (savedInstanceState == null) viewModel.startSession()
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View {
		val inflated = FragmentRfidCheckoutBinding.inflate(inflater, container, false)
		inflated.lifecycleOwner = viewLifecycleOwner
		inflated.viewModel = viewModel
		val toolbar = inflated.toolbar
		// Navigating up does not close the screen directly. Checkout finishes only if the user
		// confirms in the leave dialog.
		toolbar.setNavigationOnClickListener { showLeaveDialog { viewModel.finishCheckout() } }
		val rescanItem = toolbar.menu.findItem(R.id.actionRescanTag)
		rescanItem.setTitleSpannable(viewModel.itemFinderString)
		rescanItem.setOnMenuItemClickListener {
			scanTag(false)
			true
		}
		// The help item opens the help screen: the role of MenuItemClickHandler case 1 (and of
		// RfidCheckoutClickHandler case 0), written here since those merged classes stay out.
		toolbar.menu.findItem(R.id.actionCheckoutHelp).apply {
			// The help item's title comes from the view model's strings instead of the menu
			// resource.
			title = viewModel.getStringForKey(app.strings2.CheckoutStringKey.CHECKOUT_HELP_TEXT.key)
			setOnMenuItemClickListener {
				androidx.navigation.fragment.NavHostFragment.findNavController(this@RFIDCheckoutFragment)
					.navigate(app.checkout2.ToCheckoutHelpAction(com.selsanex.helpers.Presenter.RFID_CHECKOUT))
				true
			}
		}
		binding = inflated
		lockOrientation()
		// requireNfcEnabled later casts this activity to MainActivity, so the host activity must
		// be a MainActivity or the cast throws.
		presenter = RfidNfcPresenter(requireActivity(), this, viewModel.libraryTagFormat, viewModel.itemIDType)
		return binding.root
	}

	override fun onPause() {
		// The result is posted on every pause, including when the app goes to the background, and
		// not only on dismissal.
		parentFragmentManager.setFragmentResult("RFID_CHECKOUT", bundleOf("isDismissed" to true))
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		// A page view is logged on every resume, so returning from another app logs one again.
		analyticsViewModel.logPageView(AnalyticsScreenName.RFID_CHECKOUT)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewModel.setPendingScreen(CheckoutInputMethod.RFID)
		val retryDialog = TwoButtonDialog(requireContext())
		retryDialog.initialize()
		dialog = retryDialog

		setFragmentResultListener("deactivateError") { _, bundle ->
			if (!bundle.getBoolean("isDeactivateError")) return@setFragmentResultListener
			scanTag(true)
		}

		setFragmentResultListener("RFID_HELP") { _, bundle ->
			if (bundle.getBoolean("isContinueClicked")) {
				viewModel.startRFIDCheckedOut()
			}
		}

		// The bundle is not read. Any result under this key shows the already-checked-out error.
		setFragmentResultListener("RFID_CHECKOUT_ERROR") { _, _ ->
			showAlreadyCheckedOutError()
		}

		binding.findTagButton.setOnClickHandler {
			scanTag(false)
		}

		binding.checkoutItemButton.setOnClickHandler {
			viewModel.startRFIDCheckedOut()
		}

		binding.deactivateSecurityButton.setOnClickHandler {
			scanTag(true)
		}

		binding.checkoutAnotherItemButton.setOnClickHandler {
			scanTag(false)
		}

		binding.checkoutFinishButton.setOnClickHandler {
			showLeaveDialog { viewModel.finishCheckout() }
		}

		binding.viewCheckedOutItemsButton.setOnClickHandler {
			// This only closes the dialog. The session stays in the parent-scoped view model.
			dismiss()
		}

		viewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
			showRetryDialog(it)
		}

		viewModel.checkoutFormLiveData.observe(viewLifecycleOwner) {
			// When a checkout form arrives, any retry prompt that is still open is closed so it
			// does not cover the form.
			if (dialog.isShowing) {
				dialog.dismiss()
			}
		}

		viewModel.bibSearchResultLiveData.observe(viewLifecycleOwner) {
			// The argument is a search result, so this call goes to the private scanTag overload,
			// which offers a checkout instead of reading a tag.
			scanTag(it)
		}

		viewModel.alreadyCheckedOut.observe(viewLifecycleOwner) {
			if (it) {
				showAlreadyCheckedOutError()
			}
		}

		viewModel.loadingStateLiveData.observe(viewLifecycleOwner) {
			// Only a change to loading closes the prompt. A change back to not loading leaves the
			// dialog as it is.
			if (it && dialog.isShowing) {
				dialog.dismiss()
			}
		}
	}

	fun onTagReadError() {
		viewModel.appendLog(RfidFlowLogKey.TAG_READING_ERROR)
		// Read errors can be reported off the main thread. The retry is posted to the UI thread,
		// and it starts a plain read, not a deactivation.
		requireActivity().runOnUiThread {
			scanTag(false)
		}
	}

	override fun getTheme(): Int = 2132082705

	fun scanTag(deactivate: Boolean) {
		// With true the tag is written to deactivate its security; with false it is only read.
		requireNfcEnabled { viewModel.readOrWriteRFIDTag(deactivate) }
	}

	// Runs the action right away when NFC is on, otherwise asks the user to turn it on.
	fun requireNfcEnabled(action: () -> Unit) {
		// The presenter is copied to a local so it can be smart-cast, because it is a mutable
		// public field.
		val currentPresenter = presenter
		if (currentPresenter != null) {
			val activity = currentPresenter.activity as MainActivity
			// The presenter is registered again before each action, so tag events reach this
			// screen's presenter and not one left over from an earlier screen.
			activity.nfcCallback = currentPresenter
			if (activity.isNfcEnabled()) {
				action()
				return
			}
		}
		val context = requireContext()
		// The action is not queued. After turning NFC on in system settings, the user has to tap
		// again.
		showTwoActionAlertDialog(
			context,
			DialogMessage(
				viewModel.localizedString(CheckoutStringKey.CHECKOUT_NFC_TURN_ON_TITLE.key),
				viewModel.localizedString(CheckoutStringKey.CHECKOUT_NFC_TURN_ON_MESSAGE.key),
				viewModel.localizedString(CheckoutStringKey.CHECKOUT_NFC_TURN_ON_BUTTON_TITLE.key),
			),
			null,
			{ startActivity(Intent(Settings.ACTION_NFC_SETTINGS)) },
			{},
		)
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// This undoes the lockOrientation call made in onCreateView.
		requireActivity().requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
	}

	private fun showLeaveDialog(onLeave: () -> Unit) {
		val context = requireContext()
		val title = viewModel.localizedString(CheckoutStringKey.CHECKOUT_LEAVE_TITLE.key)
		val formatString = hashMapOf(
			CountBucket.ONE to CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_PRIMARY_ONE.key,
			CountBucket.OTHER to CheckoutStringKey.CHECKOUT_LEAVE_MESSAGE_PRIMARY_MANY.key,
		)
		// The count is the size of checkedOutTypes, or 0 if that has no value yet. The plural text
		// and leaveMessageSecondary are joined with a blank line between them.
		val description = listOf(
			viewModel.pluralString(
				formatString,
				viewModel.checkedOutTypes.value?.size ?: 0,
				hashMapOf("nonBreakingSpace" to " \u00a0 "),
			),
			viewModel.leaveMessageSecondary,
		).joinToString(separator = "\n\n")
		val finishText = viewModel.localizedString(CheckoutStringKey.CHECKOUT_FINISH_TEXT.key)
		val cancelText = viewModel.localizedString(ProfileStrings.CANCEL.key)
		showTwoActionAlertDialog(
			context,
			DialogMessage(title, description, finishText, cancelText),
			null,
			{
				// Checkout is finished before the next screen opens and before this dialog closes.
				onLeave()
				// The finish screen opens beside this one (step 1), with the parent's view model
				// and so this session's count.
				RetryDialogProvider(this, 1).invoke()
				dismiss()
			},
			{},
		)
	}

	private fun showAlreadyCheckedOutError() {
		val context = requireContext()
		showAlertDialog(
			context,
			DialogMessage(
				viewModel.localizedString(GeneralStringKey.ERROR.key),
				viewModel.localizedString(CheckoutStringKey.CHECKOUT_ERROR_ALREADY_CHECKED_OUT_TEXT.key),
				viewModel.localizedString(ButtonString.OKAY.key),
			),
			null,
		)
	}

	private fun showRetryDialog(message: DialogMessage) {
		// The one dialog is hidden before its texts change. If the title is blank, setTitleText is
		// skipped, so the previous prompt's title stays.
		if (dialog.isShowing) {
			dialog.dismiss()
		}
		val retryDialog = dialog
		val onRetry: () -> Unit = { scanTag(false) }
		val title = message.title
		if (title.isNotNullOrBlank()) {
			retryDialog.setTitleText(title)
		}
		retryDialog.setMessageText(message.description)
		// The positive button always retries with a plain read, even when the failed step was a
		// deactivation.
		retryDialog.setPositiveButton(message.positiveActionText, onRetry)
		// Cancelling only closes the prompt and starts nothing.
		retryDialog.setCancelListener { }
		retryDialog.show()
	}

	/** The view model comes from the activity's factory, which makes every screen's view model. */
	override val defaultViewModelProviderFactory: ViewModelProvider.Factory
		get() = requireActivity().defaultViewModelProviderFactory

	/** A failed look-up or checkout is shown in the retry prompt, whose button reads the tag again. */
	private fun showRetryDialog(error: CheckoutErrorMessage?) {
		// A null error produces no prompt. The button label reuses the begin-checkout title
		// string.
		if (error == null) {
			return
		}
		showRetryDialog(
			DialogMessage(
				viewModel.checkOutErrorTitle,
				error.message,
				viewModel.localizedString(CheckoutStringKey.CHECKOUT_BEGIN_TITLE.key),
			),
		)
	}

	/** Shows [message] in the app's message dialog. */
	fun showMessageDialog(message: DialogMessage) {
		// The third argument is null, as in the other calls to this helper.
		showAlertDialog(requireContext(), message, null)
	}

	/** While locked, the screen's buttons take no taps. */
	fun setInteractionLocked(locked: Boolean) {
		// Only these six buttons are toggled. The toolbar's rescan and help items still respond
		// while the screen is locked.
		listOf(
			binding.findTagButton, binding.checkoutItemButton, binding.deactivateSecurityButton,
			binding.checkoutAnotherItemButton, binding.checkoutFinishButton, binding.viewCheckedOutItemsButton,
		).forEach { it.isEnabled = !locked }
	}

	/** A found item is offered for checkout; the tag is written only once the loan is made. */
	private fun scanTag(result: Pair<SearchBibData, BibAvailabilityFormat>?) {
		// A null result is passed on to offerCheckout unchanged.
		viewModel.offerCheckout(result)
	}
}
