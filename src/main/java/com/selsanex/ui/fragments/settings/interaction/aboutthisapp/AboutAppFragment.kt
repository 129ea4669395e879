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
import com.selsanex.core.datamodels.AnalyticsScreenName
import app.adapter.ClickDispatcher
import app.adapter.SavedSearchesAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.BaseRecyclerToolbarBinding
import app.holder.TaggedHolder
import app.dispatch.UiActionHandler
import app.library.support.setupToolbar

@AndroidEntryPoint
class AboutAppFragment : Fragment() {
    private val aboutViewModel: ScreenNavigator by viewModels(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    private val analyticsViewModel: AnalyticsViewModel  by activityViewModels()
    private lateinit var binding: BaseRecyclerToolbarBinding
    @JvmField var adapter: SavedSearchesAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigning lifecycleOwner lets data-bound LiveData in the layout update while the view
        // lifecycle is active.
        val binding =
            BaseRecyclerToolbarBinding.inflate(layoutInflater, container, false)
                .apply {
                    lifecycleOwner = viewLifecycleOwner
                    viewModel = aboutViewModel
                }
        binding.toolbar.apply {
            setupToolbar()
            setNavigationOnClickListener(ClickDispatcher(2, this@AboutAppFragment))
        }
        this.binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking is sent on every resume, so returning to this screen records it again.
        analyticsViewModel.logPageView(AnalyticsScreenName.ABOUT_THIS_APP)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created in onViewCreated, after the binding exists, because the lateinit
        // binding would throw if read earlier.
        adapter = SavedSearchesAdapter(TaggedHolder(8, this))
        binding.recyclerView.adapter = adapter

        // Links are observed with the view lifecycle, so updates stop when the view is destroyed
        // even if the fragment remains.
        aboutViewModel.appLinks.observe(viewLifecycleOwner) { UiActionHandler(3, this).invoke(it) }
    }


}
