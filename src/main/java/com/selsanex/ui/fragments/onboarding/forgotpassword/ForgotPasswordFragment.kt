/*
 * Collects the user's account input for a forgotten PIN and submits it, shown as a dialog-styled
 * fragment. onCreateView inflates the binding and hands it the view model so the layout can bind
 * to it. onViewCreated then sends the field's text to retrieveAccountDetails when the submit
 * button is pressed, and passes the view model's success and error events to
 * ForgotPasswordHandler. When the fragment is destroyed, it reports FORGOT_PASSWORD with
 * isDismissed true to the parent fragment manager, and LoginFragment's listener treats that as a
 * close and does not navigate.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import app.account.AnalyticsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.ui.fragments.onboarding.login.FORGOT_PASSWORD
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TextInputScreenBinding
import app.onboarding2.ForgotPasswordFragmentArgs
import app.onboarding2.SearchViewModel
import app.dialog.DialogMessage
import app.library.EventObserver
import app.onboarding2.ForgotPasswordHandler
import app.onboarding2.ForgotPasswordState
import app.library.support.setupToolbar
import app.ui.webview.onClick

/**
 * Screen to send the user a new PIN.
 */
@AndroidEntryPoint
class ForgotPasswordFragment : DialogFragment() {

    /**
     * The store belongs to this fragment, so the instance lives as long as the fragment does; only
     * the factory comes from the activity.
     */
    val viewModel: SearchViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity.
     */
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    val args: ForgotPasswordFragmentArgs by navArgs()
    /**
     * Set in onCreateView and read in onViewCreated, which relies on the framework calling
     * onCreateView first.
     */
    lateinit var binding: TextInputScreenBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val currentBinding = TextInputScreenBinding.inflate(layoutInflater, container, false)
        // Ties the layout's LiveData bindings to the view lifecycle, so they stop updating once
        // the view is destroyed.
        currentBinding.lifecycleOwner = viewLifecycleOwner
        currentBinding.viewModel = viewModel

        currentBinding.toolbar.setupToolbar()
        currentBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding = currentBinding

        return binding.root
    }

    override fun onDestroy() {
        // Sent on every destruction, and the value is always true, so LoginFragment's
        // FORGOT_PASSWORD listener never navigates because of this result.
        parentFragmentManager.setFragmentResult(
            FORGOT_PASSWORD,
            bundleOf("isDismissed" to true)
        )
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen logs another page view.
        analyticsViewModel.logPageView(
            name = AnalyticsScreenName.FORGOT_PIN,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The field is read at click time, so the text sent is whatever was typed when the button
        // was pressed.
        binding.submitButton.onClick { viewModel.retrieveAccountDetails(binding.inputField.text.toString()) }
        // On success the success page opens (ForgotPasswordHandler kind 1), with this screen's origin.
        viewModel.success.observe(viewLifecycleOwner, EventObserver<ForgotPasswordState> { ForgotPasswordHandler(this, 1).invoke(it) })
        // Errors go to the same handler with kind 0 instead of 1.
        viewModel.error.observe(viewLifecycleOwner, EventObserver<DialogMessage> { error ->
            ForgotPasswordHandler(this, 0).invoke(error)
        })
    }

    override fun getTheme(): Int = 2132082706
}
