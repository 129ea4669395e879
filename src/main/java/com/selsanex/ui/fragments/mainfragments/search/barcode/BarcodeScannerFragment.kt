/*
 * Shows a camera preview dialog that decodes barcodes and hands a decoded value back to the screen
 * below it on the navigation back stack. onCreateView inflates the binding and sets up the toolbar
 * from the navigation arguments. onViewCreated then gets the NavController, observes the view
 * model's scan results and errors, and sizes the preview. If camera permission is already held it
 * starts the camera at once; otherwise it asks through the permission launcher, whose callback
 * either starts the same pipeline or closes the dialog. onResume logs analytics and onPause
 * reports a dismissal, both chosen by the presenter argument, while the remaining members wire the
 * fragment into Hilt through a wrapped component context.
 */
package com.selsanex.ui.fragments.mainfragments.search.barcode

import app.account.AnalyticsViewModel
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.barcode.BarcodeScannerFragmentArgs
import barcode.BarcodeScannerFragment_GeneratedInjector
import app.barcode.SearchRequestHandler as BarcodeScannerViewModel
import camera.BarcodeScanner
import camera.CameraHelper
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import app.ui.binding.CameraPreviewBinding
import de.hdodenhof.circleimageview.CircleImageView
import display.DisplayHelper
import app.strings2.LibraryCardEntryPoint
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import app.library.support.ConnectivityHelper
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.library.support.MenuItemUtils
import dagger.hilt.internal.Preconditions
import app.library.support.DialogUtilsKt.blankDialogTitle as dialogTitle
import dagger.hilt.android.flags.FragmentGetContextFix

class BarcodeScannerFragment : DialogFragment(), GeneratedComponentManager<Any> {

    /**
     * Assigned in onCreateView; the permission callback and onViewCreated read it, so both depend
     * on onCreateView having run first.
     */
    private lateinit var binding: CameraPreviewBinding
    /**
     * Scoped to this fragment and built through the factory returned by
     * defaultViewModelProviderFactory below.
     */
    private val barcodeViewModel: BarcodeScannerViewModel by viewModels()
    /**
     * Shared with the host activity, so analytics state outlives this dialog.
     */
    private val analyticsHelper: AnalyticsViewModel by activityViewModels()
    /**
     * The presenter and transition arguments decide toolbar visibility, the fragment result sent
     * in onPause and the analytics logged in onResume.
     */
    private val argsViewModel: BarcodeScannerFragmentArgs by navArgs()
    /**
     * Both lateinit fields are assigned only inside a posted runnable after camera permission is
     * confirmed; nothing assigns them before that.
     */
    private lateinit var scanner: BarcodeScanner
    private lateinit var cameraHelper: CameraHelper
    /**
     * Set in onViewCreated; the toolbar click, the permission denial branch and the scan observer
     * all navigate through it.
     */
    private lateinit var scannerViews: NavController

    /**
     * Registered as a field initializer, so registration happens while the fragment is being
     * constructed, which the Activity Result API requires. A grant runs the same start-up as
     * onViewCreated; a denial navigates up and closes the scanner.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGiven ->
        if (isGiven) {
            cameraHelper = CameraHelper(this, binding.previewView)
            scanner = cameraHelper.scanner

            // post queues the start on the preview view's message queue, so it runs after the
            // current callback returns.
            binding.previewView.post {
                cameraHelper.start()
                // scan() may return null, in which case no listener is attached. Each barcode's
                // displayValue is posted; if a frame yields two barcodes, LiveData may merge the
                // two postValue calls, so the observer can see only the second.
                scanner.scan()?.addOnSuccessListener { barcodes ->
                    for (barcode in barcodes) {
                        barcodeViewModel.scannedBarcode.postValue(barcode.displayValue)
                    }
                }
            }
        } else {
            scannerViews.navigateUp()
        }
    }

    /**
     * Older Activity overload. If a component context already exists, it must belong to this same
     * activity; otherwise checkState fails with the message below.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = mComponentContext
        Preconditions.checkState(
            (context == null || FragmentComponentManager.findActivity(context) === activity),
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        // Creates the wrapped context first; mInjected then makes member injection run once even
        // when both onAttach overloads are called.
        injectIfNeeded()
        if (!mInjected) {
            mInjected = true
            (generatedComponent() as BarcodeScannerFragment_GeneratedInjector).injectBarcodeScannerFragment(
                this
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (!mInjected) {
            mInjected = true
            (generatedComponent() as BarcodeScannerFragment_GeneratedInjector).injectBarcodeScannerFragment(
                this
            )
        }
    }

    /**
     * Returns a fixed style resource id for this dialog.
     */
    override fun getTheme(): Int = 2132082705

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Copies the navigation transition into the view model before the layout is bound to it.
        barcodeViewModel.navigationTransition = argsViewModel.transition
        binding = CameraPreviewBinding.inflate(inflater, container, false).apply {
            // Ties the layout's bindings to the view lifecycle, so observed data stops updating
            // once the view is destroyed.
            lifecycleOwner = this@BarcodeScannerFragment.viewLifecycleOwner
            viewModel = barcodeViewModel
        }
        binding.toolbar.apply {
            setNavigationOnClickListener {
                scannerViews.navigateUp()
            }
            // The account item, its text view and its profile picture share one rule: hidden when
            // the presenter is LOGIN or SEARCH, shown otherwise (for example LIBRARY_CARD shows
            // all three). If there is no action view, the ?. chains leave the inner views
            // untouched.
            menu.findItem(R.id.action_account).isVisible = argsViewModel.presenter != Presenter.LOGIN  && argsViewModel.presenter != Presenter.SEARCH

            menu.findItem(R.id.action_account).actionView?.findViewById<TextView>(2131362262)?.isVisible =
                argsViewModel.presenter != Presenter.LOGIN && argsViewModel.presenter != Presenter.SEARCH

            menu.findItem(R.id.action_account).actionView?.findViewById<CircleImageView>(R.id.img_mini_profile_pic)?.isVisible =
                argsViewModel.presenter != Presenter.LOGIN && argsViewModel.presenter != Presenter.SEARCH

            menu.findItem(R.id.action_flash).apply {
                // The starting title is whatever flashTitle currently holds, possibly null.
                MenuItemUtils.setMenuItemTitle(this, barcodeViewModel.flashTitle.value)
                setOnMenuItemClickListener {
                    // After toggling the light, the title is flipped by comparing it with the
                    // flash_on string: a title equal to flash_on becomes flash_off, and any other
                    // title becomes flash_on. Returning true consumes the click.
                    if (it.itemId == R.id.action_flash) {
                        cameraHelper.toggleFlashlight()
                        if (it.title == getString(R.string.flash_on)) {
                            MenuItemUtils.setMenuItemTitle(it, getString(R.string.flash_off))
                        } else {
                            MenuItemUtils.setMenuItemTitle(it, getString(R.string.flash_on))
                        }
                    }
                    true
                }
            }
            // Search entries are hidden on this screen.
            menu.findItem(R.id.action_search).isVisible = false
            menu.findItem(R.id.search_item).isVisible = false
        }
        dialogTitle(this)
        return binding.root
    }

    /**
     * Re-creates the inflater around the wrapped component context, so views inflated by this
     * fragment get that context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                inflater,
                this
            )
        )
    }

    // Reports to the calling screen that the scanner was dismissed
    override fun onPause() {
        // onPause runs on every pause, not only on final dismissal, so a LOGIN or SEARCH caller
        // also receives isDismissed true when, for example, the app goes to the background. Other
        // presenters receive no result.
        when(argsViewModel.presenter){
            Presenter.LOGIN -> {
                parentFragmentManager.setFragmentResult(
                    "BARCODE_SCANNER_LOGIN",
                    bundleOf("isDismissed" to true)
                )
            }
            Presenter.SEARCH -> {
                parentFragmentManager.setFragmentResult(
                    "BARCODE_SCANNER_SEARCH",
                    bundleOf("isDismissed" to true)
                )
            }
            else -> {

            }
        }

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the background logs the screen again.
        when (argsViewModel.presenter) {
            Presenter.LOGIN -> {
                // Only the login case looks at the transition: FROM_ONBOARDING and
                // FROM_LIBRARY_CARD map to their own entry points, and any other value maps to
                // FROM_OTHER.
                when (argsViewModel.transition) {
                    NavigationTransition.FROM_ONBOARDING -> {
                        analyticsHelper.logScreen(
                            AnalyticsScreenName.LOGIN_BARCODE,
                            LibraryCardEntryPoint.FROM_ONBOARDING
                        )
                    }
                    NavigationTransition.FROM_LIBRARY_CARD -> {
                        analyticsHelper.logScreen(
                            AnalyticsScreenName.LOGIN_BARCODE,
                            LibraryCardEntryPoint.FROM_LIBRARY_CARDS
                        )
                    }
                    else -> {
                        analyticsHelper.logScreen(
                            AnalyticsScreenName.LOGIN_BARCODE,
                            LibraryCardEntryPoint.FROM_OTHER,
                        )
                    }
                }
            }
            // Logged under the same screen name as login, with the library-cards entry point.
            Presenter.LIBRARY_CARD -> {
                analyticsHelper.logScreen(
                    AnalyticsScreenName.LOGIN_BARCODE,
                    LibraryCardEntryPoint.FROM_LIBRARY_CARDS
                )
            }
            Presenter.SEARCH -> {
                analyticsHelper.logScreen(
                    AnalyticsScreenName.SEARCH_BARCODE
                )
            }
            Presenter.BARCODE_CHECKOUT -> {
                analyticsHelper.logScreen(
                    AnalyticsScreenName.CHECKOUT
                )
            }
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must be set before anything can call navigateUp; the toolbar click and the permission
        // denial both rely on it.
        scannerViews = binding.root.findNavController()
        barcodeViewModel.scannedBarcode.observe(viewLifecycleOwner, {
            // The barcode goes back to the screen that opened the scanner, under "barcode".
            scannerViews.previousBackStackEntry?.savedStateHandle?.set("barcode", it)
            scanner.stop()
            cameraHelper.stop()
            scannerViews.navigateUp()
        })

        // Errors only stop scanning; the dialog stays open until the user navigates up.
        barcodeViewModel.scanError.observe(viewLifecycleOwner, {
            scanner.stop()
            cameraHelper.stop()
        })

        val layoutParams = binding.previewView.layoutParams
        // The preview height is half the shorter display side; a 1080 by 2340 display gives 540.
        layoutParams.height = DisplayHelper.getDisplaySize(requireActivity()).width.coerceAtMost(DisplayHelper.getDisplaySize(requireActivity()).height) / 2

        val flashMenuItem = binding.toolbar.menu.findItem(R.id.action_flash)

        val context = this@BarcodeScannerFragment.context
        // The flash item shows only when a context exists and the device reports a camera flash.
        flashMenuItem.isVisible = context != null && context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

        val context1 = this@BarcodeScannerFragment.context
        // With permission already held the launcher is skipped and the camera starts directly.
        if (context1 != null && ConnectivityHelper.hasPermission(
                context1,
                Manifest.permission.CAMERA
            )
        ) {
            binding.previewView.post {
                cameraHelper = CameraHelper(this@BarcodeScannerFragment, binding.previewView)
                scanner = cameraHelper.scanner
                cameraHelper.start()
                scanner.scan()?.addOnSuccessListener {
                    for (barcode in it) {
                        barcodeViewModel.scannedBarcode.postValue(barcode.displayValue)
                    }
                }
            }
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Volatile together with the lock gives double-checked creation: the second null check inside
     * synchronized ensures only one manager is created even if two threads race.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    override fun generatedComponent(): Any {

        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Initialised during construction, so it exists before any generatedComponent call.
     */
    private val lock = Any()
    /**
     * Lazily created in injectIfNeeded and returned by getContext in place of the base context.
     */
    private var mComponentContext: ContextWrapper? = null
    private var mContextInjected = false

    // Hands out the wrapped component context once the fragment is attached
    override fun getContext(): Context? {
        // With no base context, a false mContextInjected yields null, while true keeps handing out
        // the wrapped context after the base context is gone.
        if (super.getContext() == null && !mContextInjected) {
            return null
        }
        injectIfNeeded()
        return mComponentContext
    }

    /**
     * Wraps the default factory with Hilt's fragment factory; the viewModels() delegate above
     * obtains its factory from here.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    private fun injectIfNeeded() {
        if (mComponentContext == null) {
            // Reads super.getContext() rather than getContext(), because the override calls back
            // into this method and would recurse while mComponentContext is still null.
            mComponentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            mContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Guards member injection so it happens only once across both onAttach overloads.
     */
    private var mInjected = false

}
