/*
 * Shows the location filter dialog: it inflates a data-bound list over a RecommendationController,
 * takes the data model factory and the current selection from the activity's LocationsViewModel,
 * and reacts to each state the controller publishes. Each chosen option is toggled in the current
 * selection input and the model is rebuilt from it.
 */
package location.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.dispatch.DelegateWrapper
import app.dispatch.UiActionHandler
import app.filter.FacilityOption
import app.filter.FilterOption
import app.filter.OpenNowOption
import app.library.AnimatorIdleWatcher
import app.library.support.blankDialogTitle
import app.locations3.LocationsViewModel
import app.performance.PerformanceEvent.FINISH
import app.performance.PerformanceEvent.START
import app.ui.binding.ContentFrameBinding
import com.selsanex.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationFilterFragment(
) : DialogFragment() {

    /**
     * Scoped to this fragment but built with the activity's default factory, while the
     * LocationsViewModel below is scoped to the activity.
     */
    private val filterViewModel = viewModels<RecommendationController>(factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    val parentViewModel = activityViewModels<LocationsViewModel>()

    private lateinit var binding: ContentFrameBinding
    lateinit var listAdapter: FilterOptionAdapter
    private var selectedOption: FilterOption? = null
    val viewModel: RecommendationController
        get() = filterViewModel.value

    override fun getTheme(): Int = 2132082705

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val textColor = context?.getColor(R.color.brand_primary)

        // The adapter gets the current subtitle and badge count values, not the LiveData;
        // textColor is null when no context is attached.
        listAdapter = FilterOptionAdapter(viewModel, viewModel.subtitle.value, viewModel.badgeCount.value, textColor, this)

        binding = ContentFrameBinding.inflate(inflater, container, false).apply {
            // Ties LiveData updates to the view's lifecycle, not the fragment's.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@LocationFilterFragment.viewModel)
            recyclerView.adapter = listAdapter
            // When item animations go idle, the controller traces FINISH.
            recyclerView.itemAnimator = AnimatorIdleWatcher {
                this@LocationFilterFragment.viewModel.trackPerformance(FINISH)
            }
        }

        // resetState sets NavigationTarget, and that state closes this dialog. UiActionHandler
        // case 28 handles each state: the list from ResultsState, the locations screen's filter
        // from LoadedState, the error dialog from ErrorState.
        // A class lambda (not invokedynamic): DelegateWrapper's one-argument form takes a Lambda.
        viewModel.state.observe(viewLifecycleOwner, DelegateWrapper(@JvmSerializableLambda { state ->
            UiActionHandler(28, this@LocationFilterFragment).invoke(state)
        }))

        // The factory must be set before applySelection: with no factory the model is null and the
        // controller posts ErrorState. A null selected location makes the factory use its
        // no-argument create().
        viewModel.dataModelFactory = this@LocationFilterFragment.parentViewModel.value.locationFilterFactory
        viewModel.applySelection(this@LocationFilterFragment.parentViewModel.value.selectedLocation.value)
        blankDialogTitle()

        return binding.root
    }

    fun applyFilterOption(option: FilterOption) {
        selectedOption = option
        this.viewModel.applyFilterOption(option)
    }
}

/**
 * Reads the current selection input and passes the toggled input to applySelection, which rebuilds
 * the model; with no loaded model nothing changes, though START is still traced.
 */
fun RecommendationController.applyFilterOption(option: FilterOption): Unit =
    when (option) {
        is OpenNowOption -> {
            val selection = dataModel.value?.selectionInput
            if (selection != null) applySelection(selection.toggleOpenNow())
            trackPerformance(START)
        }
        is FacilityOption -> {
            val selection = dataModel.value?.selectionInput
            if (selection != null) applySelection(selection.toggleFacility(option.typeId))
            trackPerformance(START)
        }
    }
