/*
 * Shows the app version screen. onCreateView inflates the data-bound layout, binds the view model
 * and wires the back arrow. onViewCreated then copies the view model's current texts into the
 * views and sets up navigation to the privacy policy and terms screens. The settings view model is
 * built by the activity's default factory but owned by this fragment, while AnalyticsViewModel is
 * shared with the activity and logs a page view on every resume.
 */
package com.selsanex.ui.fragments.settings.interaction.version

import app.account.AnalyticsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selsanex.core.datamodels.AnalyticsScreenName
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentAppVersionBinding
import app.ui.webview.onClick
import app.rfid.settings.RfidSettingsViewModel
import app.library.support.setupToolbar
import androidx.core.view.isVisible
import app.dispatch.UiActionHandler

@AndroidEntryPoint
class AppVersionFragment : Fragment() {
    /**
     * Built with the activity's default factory but kept in this fragment's own store, so each
     * fragment instance gets its own copy.
     */
    val viewModel: RfidSettingsViewModel by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()
    /**
     * Set in onCreateView; onViewCreated relies on it being assigned by then.
     */
    private lateinit var binding: FragmentAppVersionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppVersionBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AppVersionFragment.viewModel
            toolbar.setupToolbar()
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.APP_VERSION)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each text is read once from .value, so later changes to these values do not reach the
        // views.
        binding.toolbar.title = viewModel.appVersionTitle.value
        binding.versionView.text = viewModel.versionLabel.value
        binding.privacyPolicyButton.text = viewModel.privacyText.value
        binding.termsAndConditionsButton.text = viewModel.termsText.value
        // The toolbar's action shows for staff and admins (AppVersionClickListener index 0, out) and opens the tag reader (UiActionHandler case 8).
        binding.actionButton.isVisible = viewModel.dismissActionDescription.value == true
        // The button's label comes from the same titleText that DecodeRFIDTagFragment uses for its
        // toolbar title.
        binding.actionButton.text = viewModel.titleText.value
        // Each click builds a new UiActionHandler from 8 and this fragment, then passes it the
        // clicked view.
        binding.actionButton.setOnClickListener { UiActionHandler(8, this).invoke(it) }
        binding.privacyPolicyButton.setOnClickListener {
            findNavController().navigate(AppVersionFragmentDirections.actionAppVersionFragmentToPrivacyPolicyFragment())
        }
        // Both buttons navigate with the generated Directions actions, so they need this
        // fragment's destination to be current in the nav graph.
        binding.termsAndConditionsButton.onClick {
            findNavController().navigate(AppVersionFragmentDirections.actionAppVersionFragmentToTermsAndConditionsFragment())
        }
    }
}
