/*
 * Confirms that a new password was sent and offers a way back to login. onCreate copies the from
 * argument into the view model's navigationTransition before any view exists. Both the toolbar's
 * navigation icon and the action button call navigateUp. When the fragment is destroyed, it
 * reports FORGOT_PASSWORD_SUCCESS with isDismissed true, which LoginFragment treats as a close and
 * does not navigate on.
 */
package com.selsanex.ui.fragments.onboarding.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selsanex.ui.fragments.onboarding.login.FORGOT_PASSWORD_SUCCESS
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ToolbarButtonBinding
import app.onboarding2.ForgotPasswordSuccessFragmentArgs
import app.onboarding2.PageLoader
import app.library.support.setupToolbar
import app.ui.webview.onClick

/**
 * Screen that tells the user that we have successfully sent them their new
 * password and gives them the option to go back to login.
 */
@AndroidEntryPoint
class ForgotPasswordSuccessFragment : DialogFragment() {

    private val viewModel: PageLoader by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val args: ForgotPasswordSuccessFragmentArgs by navArgs()
    private lateinit var binding: ToolbarButtonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so this value is already in place when the binding
        // receives the view model.
        viewModel.navigationTransition = args.from
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val currentBinding = ToolbarButtonBinding.inflate(layoutInflater, container, false)
        currentBinding.lifecycleOwner = viewLifecycleOwner
        currentBinding.viewModel = viewModel

        currentBinding.toolbar.setupToolbar()
        currentBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding = currentBinding

        return binding.root
    }

    override fun onDestroy() {
        parentFragmentManager.setFragmentResult(
            FORGOT_PASSWORD_SUCCESS,
            bundleOf("isDismissed" to true)
        )
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Goes to the same place as the toolbar's back arrow: the previous entry on the back
        // stack.
        binding.actionButton.onClick { findNavController().navigateUp() }
    }

    override fun getTheme(): Int = 2132082706
}
