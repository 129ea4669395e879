/*
 * Shows the About screen as a toolbar over a list whose rows open either a web page or the app
 * version screen. The rows come from a ScreenNavigator whose appLinks stream is passed to
 * UiActionHandler on each emission. The screen logs an analytics page view on every resume.
 */
package com.selsanex.ui.fragments.settings.interaction.aboutthisapp

import app.screens.ScreenNavigator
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
import app.adapter.SavedSearchesAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BaseRecyclerToolbarBinding
import app.dispatch.UiActionHandler
import app.library.support.setupToolbar
import app.library.support.FragmentUtilsKt
import app.settings.items.AppVersionTarget
import app.settings.items.NavigationRowItem
import app.settings.items.WebViewItem
import com.selsanex.helpers.Presenter
import com.selsanex.R
import feedback.ToWebViewAction

@AndroidEntryPoint
class AboutAppFragment : Fragment() {
    /**
     * The store is still this fragment's, but the factory comes from the activity.
     */
    private val aboutViewModel: ScreenNavigator by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * This is shared with the activity, so page views go to its single instance.
     */
    private val analyticsViewModel: AnalyticsViewModel  by activityViewModels()
    private lateinit var binding: BaseRecyclerToolbarBinding
    @JvmField var adapter: SavedSearchesAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            BaseRecyclerToolbarBinding.inflate(layoutInflater, container, false)
                .apply {
                    // Setting a lifecycle owner lets the layout's bindings observe LiveData.
                    lifecycleOwner = viewLifecycleOwner
                    viewModel = aboutViewModel
                }
        binding.toolbar.apply {
            setupToolbar()
            // ClickDispatcher's kind 2 and TaggedHolder's tag 8 are written here: those merged
            // classes copy library internals and name some 30 other screens.
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        this.binding = binding
        return binding.root
    }

    /**
     * A view is logged on every resume, including returns from the web page or the version screen.
     */
    override fun onResume() {
        super.onResume()
        analyticsViewModel.logPageView(AnalyticsScreenName.ABOUT_THIS_APP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items that are not a NavigationRowItem give a null target, so tapping them does nothing.
        adapter = SavedSearchesAdapter { item ->
            // A page row opens the web view with its flow and title key.
            val target = (item as? NavigationRowItem)?.navigationType
            // The web view gets ABOUT_THE_APP as its presenter along with the row's flow and
            // titleKey; the last argument is null.
            if (target is WebViewItem) FragmentUtilsKt.applyFragmentTag(this, ToWebViewAction(Presenter.ABOUT_THE_APP, target.flow, target.titleKey, null))
            // The version row opens the app version screen.
            if (target == AppVersionTarget) findNavController().navigate(R.id.action_aboutAppFragment_to_appVersionFragment)
        }
        // The adapter is attached only here, after the view has been created.
        binding.recyclerView.adapter = adapter

        aboutViewModel.appLinks.observe(viewLifecycleOwner) { UiActionHandler(3, this).invoke(it) }
    }


}
