/*
 * Shows a two-button dialog for users without a library card. Each button hands off to
 * WebViewModel, which publishes a URL through pageToOpen that the fragment opens with
 * ConnectivityHelper. Clicking disables both buttons, and onResume turns them back on, so a user
 * coming back from the opened page can tap again. Every resume also logs a page view, with the
 * entry source taken from the navigation args. When the fragment is destroyed it posts an
 * "isDismissed" result to the parent fragment manager.
 */
package com.selsanex.ui.fragments.onboarding.nolibrarycard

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
import com.selsanex.helpers.Presenter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DialogButtonsBinding
import app.strings2.LoginEntryPoint
import app.library.EventObserver
import app.library.support.ConnectivityHelper
import app.library.support.dismissDialogOnBack
import app.library.support.setupToolbar
import app.ui.webview.setOnClickHandler
import webview.OnboardingArgs
import webview.WebViewModel

@AndroidEntryPoint
class NoLibraryCardFragment : DialogFragment() {

    /**
     * The view model is scoped to this fragment, but the activity's default factory builds it.
     */
    private val noLibraryCardViewModel by viewModels<WebViewModel>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val analyticsViewModel by activityViewModels<AnalyticsViewModel>()
    private val onboardingArgs by navArgs<OnboardingArgs>()

    private lateinit var binding: DialogButtonsBinding

    override fun onDestroy() {
        // The result is posted on every destroy, whichever button, toolbar action or back press
        // closed the dialog.
        parentFragmentManager.setFragmentResult(
            "NO_LIBRARY_CARD",
            bundleOf("isDismissed" to true)
        )
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // This undoes the disabling done in the click handlers once the user returns from the
        // opened page.
        setButtonsEnabled(true)
        // Any presenter other than ONBOARDING is logged as FROM_LOGIN.
        val entryPoint = if (onboardingArgs.presenter == Presenter.ONBOARDING)
            LoginEntryPoint.FROM_ONBOARDING else LoginEntryPoint.FROM_LOGIN
        analyticsViewModel.logPageView(AnalyticsScreenName.NO_CARD, entrySource = entryPoint)
    }

    // Dialog style resource
    override fun getTheme(): Int = 2132082706

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogButtonsBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = noLibraryCardViewModel
            toolbar.apply {
                setupToolbar()
                setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }
        }
        dismissDialogOnBack()
        return binding.root
    }

    /**
     * Reads binding, so it must only run after onCreateView has assigned it.
     */
    fun setButtonsEnabled(enable: Boolean) {
        binding.primaryButton.isEnabled = enable
        binding.secondaryButton.isEnabled = enable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            primaryButton.setOnClickHandler {
                // Both buttons are disabled before the view model call, so a double tap cannot
                // fire twice before onResume re-enables them.
                setButtonsEnabled(false)
                noLibraryCardViewModel.onLearnMoreClicked()
            }
            secondaryButton.setOnClickHandler {
                setButtonsEnabled(false)
                noLibraryCardViewModel.onVisitWebsiteClicked()
            }
        }
        // Observing with the view's lifecycle stops delivery once the view is destroyed, and each
        // emitted string is opened as a URL.
        noLibraryCardViewModel.pageToOpen.observe(viewLifecycleOwner, EventObserver<String> {
            ConnectivityHelper.openUrl(requireContext(), it)
        })
    }
}
