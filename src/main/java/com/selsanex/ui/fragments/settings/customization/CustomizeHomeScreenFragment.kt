package com.selsanex.ui.fragments.settings.customization

import app.account.AnalyticsViewModel
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.selsanex.R
import com.selsanex.core.datamodels.AnalyticsScreenName
import com.selsanex.core.datamodels.HomeCustomizationDataModel
import app.library.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ListToolbarBinding2
import app.library.support.setupToolbar
import app.adapter.HomeSectionAdapter
import app.adapter.HomeViewModel
import app.adapter.SavedSearchesAdapter

@AndroidEntryPoint
class CustomizeHomeScreenFragment : DialogFragment() {

    private lateinit var binding: ListToolbarBinding2
    private var adapter: SavedSearchesAdapter? = null
    /**
     * Scoped to this dialog, so the state is cleared when the dialog is destroyed and is not
     * shared with the parent screen.
     */
    private val viewModel: HomeViewModel by viewModels(
        ownerProducer = { this }, factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    private val analyticsViewModel: AnalyticsViewModel by activityViewModels()

    override fun getTheme(): Int {
        return R.style.DialogThemeFullScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating the binding as usual
        binding = ListToolbarBinding2.inflate(layoutInflater, container, false)

        // Setting up the ViewModel and lifecycle owner for the data binding
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CustomizeHomeScreenFragment.viewModel // Bind the ViewModel
        }

        // Throws if the layout has no toolbar, since the binding field is nullable.
        val toolbar = binding.toolbar!!

        // Using the helper function to setup the toolbar
        toolbar.setupToolbar()

        // The toolbar's navigation button closes the dialog
        toolbar.setNavigationOnClickListener {
            this.dismiss()
        }

        return binding.root
    }

    /**
     * Posted on every pause, so the parent also sees "isDismissed" when the dialog is only
     * backgrounded.
     */
    override fun onPause() {
        // Send the result when leaving a screen
        parentFragmentManager.setFragmentResult(
            "CUSTOMIZE_HOME_SCREEN",
            bundleOf("isDismissed" to true)
        )
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        analyticsViewModel.logPageView(AnalyticsScreenName.CUSTOMIZE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Highlight color for the section rows, if a context is attached
        val highLightColor = context?.getColor(R.color.highlighted_color)

        adapter = SavedSearchesAdapter(
            mapOf(
                HomeCustomizationDataModel::class.java to HomeSectionAdapter(
                    viewModel,
                    viewModel.themeColor(),
                    highLightColor
                ) {
                    viewModel.triggerButtonClick(it)
                }
            )
        )

        // Set up the RecyclerView adapter
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@CustomizeHomeScreenFragment.adapter
        }

        // Observe the ViewModel for changes in the items dataset
        viewModel.items.observe(viewLifecycleOwner) { items ->
            // Submit the new list of items to the adapter to update the UI
            updateItems(items.map { it.copy()}.apply {
                // Only the first row cannot move up and only the last cannot move down; a single
                // item gets both flags false.
                forEachIndexed { index, item ->
                    item.isUpwardMovementEnabled = if (index == 0) false else true
                    item.isDownwardMovementEnabled = if (index == size - 1) false else true
                }
            }.map { it.copy() })
        }

        // The index value is not used; any change re-submits the current items, or an empty list
        // when none are loaded.
        viewModel.focusIndex.observe(viewLifecycleOwner) { index ->
            // Refresh the list so the focused item can take focus
            updateItems(viewModel.items.value?.map { it.copy() }?.map { it.copy() }.orEmpty())
        }

        // Observe the ViewModel for the dismissal of the dialog
        viewModel.dismissed.observe(viewLifecycleOwner, EventObserver<Boolean> {
            // Close the dialog when it is dismissed
            if (it) this.dismiss()
        })
    }

    private fun updateItems(items: List<HomeCustomizationDataModel>) {
        adapter?.let { adapter ->
            // Submit the new list of items to the adapter to update the UI
            val itemsCopy = items.map { it.copy() }.toMutableList().apply {
                forEachIndexed { index, item ->
                    item.isUpwardMovementEnabled = index != 0
                    item.isDownwardMovementEnabled = index != size - 1
                }
            }

            adapter.submitList(
                itemsCopy.toMutableList<Any>()
            )
        }

        // Move focus to the item at the view model's index
        with(binding) {
            // Reads scrollIndex, not the observed focusIndex value.
            val index = viewModel.selectedIndex
            // getChildAt counts attached child views, not adapter positions, so an index for a row
            // scrolled off screen returns null and focus does not move.
            val item = recyclerView.getChildAt(index)
            item?.requestFocus()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Pops back to that destination but keeps it on the stack, so any dismissal, including a
        // back press, lands there.
        findNavController().popBackStack(2131361951, false)
    }

}
