/*
 * Presents the onboarding choices, log in or register, as two tabs plus two buttons, all feeding
 * one OnboardingViewModel scoped to the host activity. The view model's pages LiveData moves the
 * tab selection, and tab taps call back into the view model. The buttons both notify the view
 * model and navigate through FragmentUtilsKt. Results posted under LOGIN or NO_LIBRARY_CARD decide
 * whether the portal opens and whether the activity closes.
 */
package com.selsanex.ui.activities.onboarding

import app.account.AnalyticsViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LoginTabsBinding
import androidx.lifecycle.Observer
import app.presentation.OnboardingViewModel
import app.presentation.ToLoginFragmentArgs
import app.presentation.ToNoLibraryCardArgs
import app.library.support.FragmentUtilsKt
import com.selsanex.helpers.Presenter
import com.selsanex.network.apicalls.login.NavigationTransition
import app.ui.webview.setOnClickHandler
import com.selsanex.ui.fragments.onboarding.login.LoginFragment

@AndroidEntryPoint
class OnboardingFragment : Fragment() {

    private val analyticsViewModel by activityViewModels<AnalyticsViewModel>()
    /**
     * Scoped to the activity, so the instance outlives this fragment's view and is shared with
     * anything else in the same activity that asks for it.
     */
    private val onboardingViewModel by viewModels<OnboardingViewModel>(ownerProducer = { requireActivity() })
    lateinit var binding: LoginTabsBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val layoutBinding: LoginTabsBinding = LoginTabsBinding.inflate(
            layoutInflater,
            container,
            false
        )
        layoutBinding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = onboardingViewModel
            // The toolbar may be absent from the layout; where it exists, its navigation icon
            // closes the whole activity.
            toolbar?.setNavigationOnClickListener { requireActivity().finish() }
        }
        binding = layoutBinding

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen counts as a new page view.
        analyticsViewModel.logPageView(AnalyticsScreenName.ONBOARD)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onboardingViewModel.pages.observe(
            viewLifecycleOwner,
            Observer<AuthServerPage> {
                // CREDENTIALS selects tab 0 and CARD_NUMBER selects tab 1; REGISTER and PICKER
                // leave the tabs as they are.
                when (it) {
                    AuthServerPage.CREDENTIALS -> {
                        binding.tabLayout?.getTabAt(0)?.select()
                    }

                    AuthServerPage.CARD_NUMBER -> {
                        binding.tabLayout?.getTabAt(1)?.select()
                    }

                    AuthServerPage.REGISTER -> {}
                    AuthServerPage.PICKER -> {}
                }
            }
        )


        setFragmentResultListener("LOGIN") { _, bundle ->
            val action = bundle.getString(LoginFragment.RESULT_LOGIN_RETURN_EVENT)

            // Any other value, including a missing one, only closes the activity.
            if (action == LoginFragment.RETURN_EVENT_PORTAL) {
                val onboardingContracts = OnboardingContracts()
                val intent = onboardingContracts.onboardingToPortal(requireContext())
                startActivity(intent)
                requireActivity().finish()
            } else {
                requireActivity().finish()
            }
        }

        setFragmentResultListener("NO_LIBRARY_CARD") { requestKey, bundle ->
            val returnReason = bundle.getBoolean(LoginFragment.RESULT_CARD_APPLY_RETURN)
            // A missing flag reads as false and closes the activity. True opens the portal but
            // leaves this activity open.
            if (returnReason) {
                val onboardingContracts = OnboardingContracts()
                startActivity(onboardingContracts.onboardingToPortal(requireContext()))
            } else {
                requireActivity().finish()
            }
        }
        // Log in opens the log-in page and no card the no-card page, as the helper Handler2's kinds 1 and 2 do.
        binding.loginButton?.setOnClickHandler {
            onboardingViewModel.onUpLoginClicked()
            // The view model is updated before navigating, and the log-in screen is told it was
            // opened from onboarding.
            FragmentUtilsKt.applyFragmentTag(this, ToLoginFragmentArgs(Presenter.ONBOARDING, NavigationTransition.FROM_ONBOARDING))
        }
        binding.registerButton?.setOnClickHandler {
            onboardingViewModel.onUpRegisterClicked()
            FragmentUtilsKt.applyFragmentTag(this, ToNoLibraryCardArgs(Presenter.ONBOARDING))
        }

        binding.tabLayout?.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Positions other than 0 and 1 are ignored. A selection change made by the pages
                // observer above also arrives here.
                if (tab.position == 0) {
                    onboardingViewModel.onUpLoginClicked()
                } else if (tab.position == 1) {
                    onboardingViewModel.onUpRegisterClicked()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Tapping the tab that is already selected does not notify the view model.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }
}
