/*
 * Handles PIN login in a dialog-styled fragment and receives what the other onboarding screens
 * report back. Most navigation goes through the view model's pageView LiveData: buttons and
 * fragment result listeners set a direction on it, and a single observer calls navigate. Results
 * come back two ways: as string keys on the parent fragment manager, using the constants at the
 * top that the forgot-password screens share, and as a barcode string in this screen's saved state
 * handle. Each resume logs a page view whose entry source depends on the presenter argument.
 */
package com.selsanex.ui.fragments.onboarding.login

import app.dialog.TextInputAccessibilityDelegate
import app.account.AnalyticsViewModel
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.images.ButtonLifecycleObserver
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.helpers.Presenter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchToolbarBinding
import java.lang.ref.WeakReference
import app.strings2.LibraryCardEntryPoint
import app.library.support.ConnectivityHelper
import login.LoginClickHandler
import login.Provider
import app.library.EventObserver
import login.LoginFragmentArgs
import login.LoginViewModel
import app.library.support.dismissDialogOnBack
import app.library.support.setupToolbar
import app.ui.webview.onClick

/**
 * Keys for fragment results; the forgot-password fragments import two of them, so both sides must
 * use exactly the same strings.
 */
const val NO_LIBRARY_CARD = "NO_LIBRARY_CARD"
const val FORGOT_PASSWORD = "FORGOT_PASSWORD"
const val BARCODE_SCANNER_LOGIN = "BARCODE_SCANNER_LOGIN"
const val FORGOT_PASSWORD_SUCCESS = "FORGOT_PASSWORD_SUCCESS"

/**
 * Allows the user to login using username and password
 */
@AndroidEntryPoint
class LoginFragment : DialogFragment() {
    companion object {
        // The keys onboarding reads: the log-in and no-card screens write only "isDismissed".
        const val RESULT_LOGIN_RETURN_EVENT = "isDismissed"
        const val RETURN_EVENT_PORTAL = "portal"
        const val RESULT_CARD_APPLY_RETURN = "isDismissed"
    }

    // Made by the application's graph through the activity's (Hilt's) factory: the fragment has no Hilt base.
    val viewModel: LoginViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    val loginArgs: LoginFragmentArgs by navArgs()

    lateinit var binding: SearchToolbarBinding

    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val currentBinding = SearchToolbarBinding.inflate(layoutInflater, container, false)
        currentBinding.lifecycleOwner = viewLifecycleOwner
        currentBinding.setViewModel(viewModel)
        // Copied in onCreateView, so it is set again every time the view is recreated.
        viewModel.transition = loginArgs.from
        // Ties the login button to the view lifecycle without holding it strongly
        viewLifecycleOwner.lifecycle.addObserver(
            ButtonLifecycleObserver(WeakReference(currentBinding.filterButton))
        )

        currentBinding.toolbar.setupToolbar()
        currentBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding = currentBinding
        dismissDialogOnBack()

        return binding.root
    }

    override fun onDestroy() {
        // Uses the literal key LOGIN, not one of the constants above, and always sends isDismissed
        // true.
        parentFragmentManager.setFragmentResult(
            "LOGIN",
            bundleOf("isDismissed" to true)
        )
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // For example, presenter ONBOARDING gives FROM_ONBOARDING; any value other than the two
        // listed falls through to FROM_OTHER.
        val libraryCardEntryPoint = when (loginArgs.presenter) {
            Presenter.ONBOARDING -> LibraryCardEntryPoint.FROM_ONBOARDING
            Presenter.LIBRARY_CARD -> LibraryCardEntryPoint.FROM_LIBRARY_CARDS
            else -> LibraryCardEntryPoint.FROM_OTHER
        }
        analyticsViewModel.logPageView(
            name = AnalyticsScreenName.LOGIN,
            entrySource = libraryCardEntryPoint
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Masks the characters typed into queryInput.
        binding.queryInput.transformationMethod = PasswordTransformationMethod()
        binding.queryLayout.setTextInputAccessibilityDelegate(
            TextInputAccessibilityDelegate(
                binding.queryLayout
            )
        )

        // Anything that sets pageView.value while the view is alive causes a navigate here.
        viewModel.pageView.observe(viewLifecycleOwner) {
            findNavController().navigate(it)
        }

        // A null value means there is no error, so no dialog is shown.
        viewModel.loginResult.observe(viewLifecycleOwner) { error ->
            if (error != null) ConnectivityHelper.showMessageDialog(requireContext(), error)
        }
        // A right PIN redirects: the main screen, or the registration page (Provider case 0).
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver<Any?> { Provider(this, 0).invoke(it) })

        // The barcode scanner hands its result back through the saved state handle
        val onBarcodeScanned: (String) -> Unit = { barcode ->
            with(binding) {
                secondInput.setText(barcode)
                secondInput.requestFocus()
            }
        }
        // Looked up in onViewCreated, while the current entry is this screen's; if there is no
        // current entry, nothing is observed. Each new string stored under barcode fills
        // secondInput and moves focus to it.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("barcode")
            ?.observe(viewLifecycleOwner) { onBarcodeScanned(it) }

        // Arriving from the no-card flow sends the user to the new library card application.
        // Closing the no-card page (isDismissed true) comes back to this page.
        setFragmentResultListener(NO_LIBRARY_CARD) { _, bundle -> if (!bundle.getBoolean("isDismissed"))
            // getBoolean returns false for a missing key, so a bundle without isDismissed also
            // navigates.
            viewModel.pageView.value =
                LoginFragmentDirections.applyForNewLibraryCardFromLoginToOnboardingNavGraph()
        }

        // These listeners receive results set on the parent fragment manager and follow this
        // fragment's lifecycle. The forgot-password screen always sends true when destroyed, so
        // only a result carrying false leads to forgotPasswordDestination(false).
        setFragmentResultListener(FORGOT_PASSWORD) { _, bundle ->
            if (!(bundle["isDismissed"] as Boolean)) {
                viewModel.pageView.value =
                    LoginFragmentDirections.forgotPasswordDestination(false)
            }
        }

        // The bundle is ignored: any result under this key just moves focus to secondInput.
        setFragmentResultListener(BARCODE_SCANNER_LOGIN) { _, _ ->
            binding.secondInput.requestFocus()
        }

        // ForgotPasswordSuccessFragment sends true when destroyed, so closing it keeps the user
        // here; only false navigates to previousPageDestination.
        setFragmentResultListener(FORGOT_PASSWORD_SUCCESS) { _, bundle ->
            if (!(bundle["isDismissed"] as Boolean)) {
                viewModel.pageView.value = LoginFragmentDirections.previousPageDestination()
            }
        }

        with(binding) {
            // Uses the same handler as the keyboard's done action below.
            filterButton.onClick { LoginClickHandler(binding, this@LoginFragment).invoke(filterButton) }
            submitButton.onClick { viewModel.pageView.value = LoginFragmentDirections.forgotPasswordDestination(true) }
            searchButton.onClick { viewModel.pageView.value = LoginFragmentDirections.applyForNewLibraryCardFromLoginToOnboardingNavGraph() }
            // Tapping empty space clears focus from both fields.
            root.onClick {
                secondInput.clearFocus()
                queryInput.clearFocus()
            }
            // Navigates directly instead of going through pageView.
            clearButton.onClick { findNavController().navigate(LoginFragmentDirections.openBarcodeScannerDialog()) }
        }
        // Returns true for every action code, so all editor actions are consumed, but only
        // IME_ACTION_DONE submits.
        binding.queryInput.setOnEditorActionListener { _, actionCode, _ ->
            if (actionCode == EditorInfo.IME_ACTION_DONE) {
                LoginClickHandler(binding, this).invoke(binding.filterButton)
            }
            true
        }
    }

    override fun getTheme(): Int = 2132082706
}
