/*
 * Shows the device locations held by the activity-scoped LocationsViewModel in a pull-to-refresh
 * list. onCreateView inflates the binding. onViewCreated then builds the adapter, attaches it to
 * the recycler view and observes the device list, the "also playing" location and the refreshing
 * flag, pushing each into the views. Tapping an item sends its location back through
 * setCurrentLocation. A non-forced refresh is requested once the view is ready.
 */
package app.ui.list

import app.library.support.ContextHelper
import app.locations3.LocationsViewModel
import app.ui.adapter.DeviceListAdapter
import app.ui.binding.RefreshableListBinding
import app.ui.webview.addDivider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import com.selsanex.R
import com.selsanex.core.datamodels.LocationData as Location

@AndroidEntryPoint
class DeviceListFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so this fragment and its sibling screens share one instance
     * and its state.
     */
    private val viewModel by activityViewModels<LocationsViewModel>()
    private lateinit var binding: RefreshableListBinding
    private lateinit var listAdapter: DeviceListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RefreshableListBinding.inflate(layoutInflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.showRefresh = false
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The `!!` throws if the mode LiveData has no value yet. The mode is read only once here,
        // so a later change does not reach this adapter.
        val isLocal = viewModel.isInDeviceMode.value!!
        listAdapter = DeviceListAdapter({ localLocation ->
            viewModel.setCurrentLocation(localLocation)
        }, isLocal)
        with (binding.recyclerView) {
            addDivider()
            layoutManager = LinearLayoutManager(context)
            adapter = listAdapter
        }

        // Bound to the view's lifecycle, so updates stop when the view is destroyed and start
        // again if it is recreated.
        viewModel.deviceLocations.observe(viewLifecycleOwner, this::setDeviceLocations)
        viewModel.alsoPlaying.observe(viewLifecycleOwner, this::setAlsoPlaying)
        viewModel.isRefreshing.observe(viewLifecycleOwner, this::setRefreshing)
        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener {
            // A user pull passes true, while the automatic load below passes false.
            viewModel.refreshLocations(true)
        }
        viewModel.refreshLocations(false)
    }

    private fun setDeviceLocations(locations: List<Location>) {
        listAdapter.submitList(locations)
    }

    private fun setAlsoPlaying(alsoPlaying: Location?) {
        // The label text is only rewritten for a non-null location. The nullable value itself then
        // decides the label's visibility on the next line.
        alsoPlaying?.apply {
            binding.alsoPlaying.text = String.format(getString(R.string.text_also_playing), name)
        }
        ContextHelper.setVisible(binding.alsoPlaying, alsoPlaying)
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }
}
