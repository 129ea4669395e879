/*
 * Runs a barcode-scanning checkout screen as a bottom-sheet-styled dialog fragment that is also a
 * page of a navigation graph. Camera detections go from BarDetector into the checkout view model,
 * and that model's LiveData pause or resume scanning, refresh the bindings and open the follow-up
 * sheets: format choice, success sheet, error screen, manual entry and user switcher. Both
 * checkout models are scoped to the parent fragment, so their state is shared with it and outlives
 * this dialog's view. Child sheets are shown on the parent fragment manager and answer through
 * string-keyed fragment results.
 */
package com.selsanex.ui.fragments.checkout

import A.toBoldedUsername
import app.checkout.CheckoutFragmentArgs
import app.checkout.FeatureGate
import app.checkout.CheckoutScannerViewModel
import app.checkout.CheckoutInputMethod
import app.account.AnalyticsViewModel
import N4.BarDetector
import app.checkout.CheckoutScannerViewModel as CartViewModel
import V4.CheckoutBottomSheet
import app.checkout.CheckoutSuccessSheet
import android.Manifest
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.BibAvailabilityFormat
import com.selsanex.core.datamodels.Outcome
import dagger.hilt.android.AndroidEntryPoint
import de.hdodenhof.circleimageview.CircleImageView
import app.ui.binding.CheckoutBinding
import app.ui.webview.onSingleClick
import app.ui.webview.screenSizeProvider
import kotlin.math.min
import app.library.EmptyShelves
import app.performance.AnalyticsTracer
import app.performance.PerformanceEvent
import app.performance.TraceCategory
import app.performance.TraceName
import app.performance.BridgeDirection
import app.library.support.MenuItemUtils
import app.library.support.MultiUserTooltip
import app.library.support.permitted
import app.cards2.UserSwitchFragment
import app.checkout.CheckoutAction
import app.checkout.ManualCheckoutSheet
import app.checkout.MultiFormatDialog
import app.library.DisplayEmpty
import app.library.DisplayItem
import app.library.EventObserver
import app.library.ShelvesInfoEvent
import com.selsanex.helpers.Presenter
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment

@AndroidEntryPoint
class CheckoutFragment : DialogFragment(), FeatureGate {
    /**
     * Assigned at the end of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CheckoutBinding

    /**
     * Set in onViewCreated; until then dismiss() does nothing, because the pop is null-safe.
     */
    var navController: NavController? = null

    /**
     * Created in onViewCreated; every use is null-safe, so calls made before it exists are
     * silently skipped.
     */
    var cameraScanner: BarDetector? = null
    var bottomSheet: CheckoutBottomSheet? = null
    /**
     * Both sheets are kept so that onPause can dismiss them.
     */
    var itemsCheckedOutFragment: CheckoutSuccessSheet? = null

    /**
     * requireParentFragment throws when this fragment has no parent, and the lazy delegate first
     * resolves during onCreateView.
     */
    private val checkoutViewModel: CheckoutScannerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private val navigationArgs by navArgs<CheckoutFragmentArgs>()

    /**
     * Same class, same owner and the default key, so ViewModelProvider returns the same instance
     * as checkoutViewModel.
     */
    private val cartViewModel: CartViewModel by viewModels(
        ownerProducer = { requireParentFragment() }, factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment is created. On denial nothing happens and the preview stays off.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // Posting defers enablePreview until the preview view has been laid out.
                binding.previewView.post {
                    cameraScanner?.enablePreview()
                }
            }
        }

    override fun getTheme(): Int = R.style.Theme_SelsaNex_BottomSheetDialog

    /**
     * The custom dialog sends back presses to the activity dispatcher, so back goes through the
     * activity's callbacks instead of the dialog's own cancel.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // START is paired with the FINISH at the end of onViewCreated, so the render trace spans
        // inflation through observer setup.
        checkoutViewModel.performanceMonitor.trace(
            TraceCategory.CHECKOUT,
            TraceName.CHECKOUT_RENDER,
            PerformanceEvent.START,
            BridgeDirection.NATIVE
        )
        val checkoutBinding = CheckoutBinding.inflate(inflater, container, false)

        checkoutBinding.apply {
            // With a lifecycle owner the layout's LiveData bindings update only while the view
            // lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            viewModel = checkoutViewModel
        }

        checkoutBinding.toolbar.apply {
            setNavigationOnClickListener {
                dialog?.cancel()
            }

            // The flag and the titles below are read once via .value at inflation, so later
            // changes do not update the toolbar.
            getWishListMenuItem(this).isVisible = checkoutViewModel.featureFlagLazy.value
            getTextView(this)?.visibility =
                if (checkoutViewModel.featureFlagLazy.value) View.VISIBLE else View.GONE
            MenuItemUtils.updateTitle(
                this.menu.findItem(R.id.toggleTorch),
                checkoutViewModel.toggleTorchTitle.value
            )
            menu.findItem(R.id.toggleTorch).setOnMenuItemClickListener {
                cameraScanner?.toggleTorch()
                true
            }
            MenuItemUtils.updateTitle(
                this.menu.findItem(R.id.scanCampus),
                checkoutViewModel.scanCampusTitle.value
            )
            menu.findItem(R.id.scanCampus).setOnMenuItemClickListener {
                checkoutViewModel.selectScanningCampus()
                true
            }
            // Visibility is fixed from the orientation at inflation time, and onResume then locks
            // the activity to portrait.
            menu.findItem(R.id.scanFormat).isVisible =
                requireContext().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            MenuItemUtils.updateTitle(
                this.menu.findItem(R.id.scanFormat),
                checkoutViewModel.scanFormatTitle.value
            )
            menu.findItem(R.id.scanFormat).setOnMenuItemClickListener {
                checkoutViewModel.selectScanningFormat()
                true
            }

            getWishListMenuItem(this).actionView?.setOnClickListener {
                checkoutViewModel.onSwitchUserClicked()
            }

            // Signed-in username
            getTextView(this)?.apply {
                text = checkoutViewModel.username.value.toBoldedUsername()
                contentDescription = checkoutViewModel.getSignedInAccessibilityText()
            }
        }

        binding = checkoutBinding
        MultiUserTooltip.initialize(this)
        return binding.root
    }

    /**
     * Releases the portrait lock taken in onResume.
     */
    override fun onDestroy() {
        super.onDestroy()
        checkoutViewModel.onCheckoutDestroyed()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Runs on every pause, not only on close, so backgrounding the app or a system permission
     * prompt also posts isDismissed to the parent's BARCODE_CHECKOUT listener.
     */
    override fun onPause() {
        super.onPause()
        bottomSheet?.dismiss()
        itemsCheckedOutFragment?.dismiss()
        parentFragmentManager.setFragmentResult(
            "BARCODE_CHECKOUT",
            bundleOf("isDismissed" to true)
        )
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, and the page view is logged again each time, for example after
        // returning from the background.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        analyticsViewModel.logPageView(AnalyticsScreenName.CHECKOUT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = binding.root.findNavController()

        // CameraScanner configurations: the preview takes half of the shorter screen side
        binding.previewView.layoutParams.height =
            min(
                screenSizeProvider.getScreenSize(requireActivity()).width,
                screenSizeProvider.getScreenSize(requireActivity()).height,
            ) / 2
        // The == true check treats a missing context or package manager as "no flash", which hides
        // the torch item.
        binding.toolbar.menu.findItem(R.id.toggleTorch).isVisible =
            context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) == true
        // The function references route each detection to barcodeDetectionResult and camera
        // readiness to cameraInitialized, both of which forward to the view model.
        cameraScanner = BarDetector(
            requireContext(),
            binding.previewView,
            viewLifecycleOwner,
            ::barcodeDetectionResult,
            ::cameraInitialized
        )
        checkoutViewModel.setPendingScreen(CheckoutInputMethod.SCANNER)

        // Start the preview if camera access is granted, otherwise ask for it
        if (context?.permitted(Manifest.permission.CAMERA) == true) {
            binding.previewView.post {
                cameraScanner?.enablePreview()
            }
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // The items button's sheet: the items checked out in this checkout.
        bottomSheet = CheckoutBottomSheet().also { it.manager = parentFragmentManager }

        // Result listeners
        setFragmentResultListener("CHECKEDOUT_ITEMS") { _, bundle ->
            checkoutViewModel.onItemsCheckedOut(bundle)
        }

        // The extension registers on parentFragmentManager, the same manager the sheets are shown
        // on in resetAndShowFragment.
        setFragmentResultListener("CHECKOUT_ERROR") { _, bundle ->
            checkoutViewModel.onCheckoutError(bundle)
        }

        setFragmentResultListener("CHECKOUT_SUCCESS") { _, _ ->
            checkoutViewModel.doCheckoutSuccess()
        }

        setFragmentResultListener("CHECKOUT_FINISH") { _, _ ->
            checkoutViewModel.finishCheckoutQueue()
        }

        setFragmentResultListener("MANUAL_CHECKOUT") { _, bundle ->
            checkoutViewModel.onManualCheckout(bundle)
        }

        // Press listeners
        binding.closeButton.onSingleClick {
            // Calls the overridden dismiss, which pops the navigation back stack.
            dismiss()
        }

        binding.itemsCountButton.onSingleClick {
            bottomSheet?.toggleBottomSheet(reset = true)
        }

        // Observe view-models
        checkoutViewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            // Scanning resumes after the status is shown, so the next barcode can be read.
            binding.showStatus(it)
            cameraScanner?.resumeScanning()
        }

        checkoutViewModel.bibSearchResultLiveData.observe(viewLifecycleOwner) {
            // Scanning stays paused after a null result, because neither branch resumes it.
            cameraScanner?.pauseScanning()
            // The found item is checked out; of several formats the patron picks one first.
            if (it != null && it.first.availableFormats.size > 1) {
                // Example: two available formats open the dialog, and the choice comes back
                // through onFormatSelected; one or zero formats check out the pair's second value
                // directly.
                MultiFormatDialog.showDialog(childFragmentManager, checkoutViewModel, it, viewLifecycleOwner, ::onFormatSelected)
            } else if (it != null) {
                checkoutViewModel.checkOutFormat(it.second)
            }
        }

        checkoutViewModel.scannerActiveLiveData.observe(viewLifecycleOwner) { active ->
            if (active == true) {
                cameraScanner?.resumeScanning()
            }
        }

        checkoutViewModel.checkoutFormLiveData.observe(viewLifecycleOwner) {
            // Any emission, whatever its value, pauses scanning while the form is open.
            cameraScanner?.pauseScanning()
        }

        checkoutViewModel.loadingStateLiveData.observe(viewLifecycleOwner) {
            // The cart model's loading state below feeds the same onScreenEvent.
            binding.onScreenEvent(it)
        }

        checkoutViewModel.torchEnabled.observe(viewLifecycleOwner) { enabled ->
            cameraScanner?.enableTorch(enabled)
        }

        checkoutViewModel.scanningPaused.observe(viewLifecycleOwner) { paused ->
            if (paused) cameraScanner?.pauseScanning() else cameraScanner?.resumeScanning()
        }

        checkoutViewModel.itemInformationLiveData.observe(viewLifecycleOwner) {
            // Forces pending binding changes to apply now rather than on the next frame.
            binding.executePendingBindings()
        }

        checkoutViewModel.closeEvent.observe(viewLifecycleOwner) {
            dismiss()
        }

        // The checkout's outcome: the item checked out brings the success notice, a refusal the
        // error screen.
        checkoutViewModel.progressState.observe(viewLifecycleOwner) { onCheckoutOutcome(it) }

        // A SCANNER request has no branch here and is ignored.
        checkoutViewModel.inputMethodRequested.observe(viewLifecycleOwner, EventObserver<CheckoutInputMethod> { method ->
            if (method == CheckoutInputMethod.MANUAL) resetAndShowFragment(ManualCheckoutSheet())
            // The RFID item: the tag reader's checkout opens over this screen, in the same graph.
            if (method == CheckoutInputMethod.RFID) {
                navController?.navigate(R.id.action_to_rfid_checkout, bundleOf("presenter" to Presenter.BARCODE_CHECKOUT))
            }
        })

        checkoutViewModel.userSwitchRequested.observe(viewLifecycleOwner, EventObserver<Boolean> {
            UserSwitchFragment.showUserSwitcher(this, null)
        })

        // A count of 0 disables the items button, so the bottom sheet can only be opened with at
        // least one item.
        cartViewModel.cartItemCount.observe(viewLifecycleOwner) { count ->
            binding.itemsCountButton.isEnabled = count > 0
        }

        cartViewModel.cartLoadingState.observe(viewLifecycleOwner) {
            binding.onScreenEvent(it)
        }

        cartViewModel.cartErrorMessage.observe(viewLifecycleOwner) {
            // The cart error only resumes scanning; its message is not displayed here.
            cameraScanner?.resumeScanning()
        }

        analyticsViewModel.pagePathLiveData.observe(viewLifecycleOwner) { trackedPage ->
            val onCheckout = trackedPage == AnalyticsScreenName.CHECKOUT.screenName
            checkoutViewModel.setIgnoredInvalidSearchState(!onCheckout)
            cartViewModel.setIgnoredInvalidWishListState(!onCheckout)
        }

        checkoutViewModel.performanceMonitor.trace(
            TraceCategory.CHECKOUT,
            TraceName.CHECKOUT_RENDER,
            PerformanceEvent.FINISH,
            BridgeDirection.NATIVE
        )
    }

    /**
     * The outcome is passed through unchanged; its type arguments are not inspected here.
     */
    private fun barcodeDetectionResult(outcome: Outcome<*, *>) {
        checkoutViewModel.onBarcodeDetected(outcome)
    }

    private fun onCheckoutOutcome(state: DisplayItem<Any?>?) {
        // Outcomes are ignored unless the scan mode is SCANNER, so the manual and RFID flows do
        // not open these screens from here.
        if (checkoutViewModel.scanModeLiveData.value != CheckoutInputMethod.SCANNER) return
        // Only ShelvesInfoEvent and DisplayEmpty are handled; any other state, including null,
        // does nothing.
        if (state is ShelvesInfoEvent) {
            val successSheet = CheckoutSuccessSheet()
            successSheet.arguments = bundleOf("presenter" to Presenter.BARCODE_CHECKOUT)
            itemsCheckedOutFragment = successSheet
            resetAndShowFragment(successSheet)
        } else if (state is DisplayEmpty) {
            // The error screen's details are the server's reason.
            checkoutViewModel.checkoutResultStore.value = CheckoutAction.CHECKOUT
            val errorScreen = CheckoutErrorFragment()
            errorScreen.arguments = bundleOf("presenter" to Presenter.BARCODE_CHECKOUT, "errorType" to null, "errorDetails" to state.label)
            resetAndShowFragment(errorScreen)
        }
    }

    /**
     * Passed to BarDetector as its initialization callback.
     */
    private fun cameraInitialized() {
        checkoutViewModel.onCameraInitialized()
    }

    /**
     * The FeatureGate callback, also handed to MultiFormatDialog as the selection handler.
     */
    override fun onFormatSelected(format: BibAvailabilityFormat) {
        checkoutViewModel.checkOutFormat(format)
    }

    // Clears the current scan selection before showing the given dialog
    fun resetAndShowFragment(dialog: DialogFragment) {
        // Scanning is disabled first, so no new detection lands while the selection is being
        // cleared and the dialog opens.
        checkoutViewModel.setScanningEnabled(false)
        checkoutViewModel.apply {
            selectedFormat.value = null
            selectedCampus.value = null
            searchState.value = EmptyShelves
        }
        // Shown with the parent fragment manager, so the dialog's fragment results reach the
        // listeners registered on this fragment.
        dialog.show(parentFragmentManager, null)
    }

    /**
     * The screen is a page of the graph, not a shown dialog: closing it pops its page (and any
     * above it), back to the screen that opened the checkout.
     */
    override fun dismiss() {
        // inclusive = true pops the checkout page itself as well. If it is not on the back stack,
        // popBackStack returns false and nothing closes.
        navController?.popBackStack(R.id.checkoutFragment, true)
    }

    companion object {
        /**
         * Every helper looks up R.id.userMenu; the two view lookups return null when that item has
         * no action view.
         */
        @JvmStatic
        fun getWishListMenuItem(toolbar: Toolbar): MenuItem =
            toolbar.menu.findItem(R.id.userMenu)

        @JvmStatic
        fun getCircleImageView(toolbar: Toolbar): CircleImageView? =
            getWishListMenuItem(toolbar).actionView?.findViewById(R.id.userPhoto)

        @JvmStatic
        fun getTextView(toolbar: Toolbar): TextView? =
            getWishListMenuItem(toolbar).actionView?.findViewById(R.id.username)
    }
}
