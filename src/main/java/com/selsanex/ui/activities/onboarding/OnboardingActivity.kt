/*
 * Shows the onboarding layout, whose navigation host carries the onboarding flow. When asked to,
 * it flashes the view model's title message once in a neutral snackbar.
 */
package com.selsanex.ui.activities.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractSimpleBinding
import app.presentation.OnboardingViewModel
import app.ui.webview.StatusLevel
import app.ui.webview.showNeutralSnackbar

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    private val onboardingViewModel by viewModels<OnboardingViewModel>()
    private lateinit var binding: AbstractSimpleBinding

    companion object {
        /** When set, the next onCreate shows the title message in a snackbar and clears the flag. */
        var showLoginMessage = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.abstract_onboarding
        )
        binding.lifecycleOwner = this
        setContentView(binding.root)
        // The flag lives in the companion, so every instance in the process shares it. Clearing it
        // right after showing keeps later recreations from repeating the snackbar. The cast throws
        // if the title value is still null.
        if (showLoginMessage) {
            binding.root.showNeutralSnackbar(
                onboardingViewModel.titleLabel.value as String,
                StatusLevel.NEUTRAL
            )
            showLoginMessage = false
        }
        if (savedInstanceState == null) {
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navHostFragment.navController
        }
    }
}
