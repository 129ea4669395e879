/*
 * Lists locations like the device list, but only after the location service and permission checks
 * pass. Three result launchers are created during fragment construction. The permission launcher
 * and the settings launcher both re-run updateLocationSettings, and the scan launcher forces a
 * refresh. onViewCreated observes library visibility, the location-service flag, the "also
 * playing" location and the refreshing state. It wires the enable button and pull-to-refresh, then
 * hands two launchers to PermissionRequester. The list and the warning box trade visibility,
 * driven by two separate observers.
 */
package app.ui.list

import app.library.support.ConnectivityHelper
import app.library.support.ContextHelper
import app.library.support.PermissionRequester
import app.locations3.LocationsViewModel
import app.ui.adapter.DeviceListAdapter
import app.ui.binding.RefreshableListBinding
import app.ui.webview.addDivider
import app.ui.webview.setOnClickHandler
import app.ui.webview.visibilityOf
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import com.selsanex.R
import com.selsanex.core.datamodels.LocationData as Location

@AndroidEntryPoint
class LocationListFragment : Fragment() {
    private val viewModel: LocationsViewModel by activityViewModels()
    private lateinit var binding: RefreshableListBinding
    private lateinit var listAdapter: DeviceListAdapter

    /**
     * The granted-permissions map is ignored. Settings are re-read whatever the user chose.
     */
    private val requestLocationLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        viewModel.updateLocationSettings()
    }
    /**
     * The settings activity's result code is ignored. The service state is simply re-checked
     * afterwards.
     */
    private val requestEnableLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        viewModel.updateLocationSettings()
    }
    /**
     * Refreshes with force after the Bluetooth and location permission dialog closes, whether or
     * not anything was granted.
     */
    private val requestScanLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        viewModel.refreshLocations(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = RefreshableListBinding.inflate(layoutInflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            // Gives the layout's binding expressions direct access to the shared view model.
            it.viewModel = viewModel
            it.showRefresh = true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.libraryVisible.observe(viewLifecycleOwner, this::showList)
        viewModel.locationServiceEnabled.observe(viewLifecycleOwner, this::updateLocationVisibility)
        viewModel.alsoPlaying.observe(viewLifecycleOwner, this::setAlsoPlaying)
        viewModel.isRefreshing.observe(viewLifecycleOwner, this::setRefreshing)
        // Read once with `!!`, so it throws if the mode has no value yet.
        val isLocal = viewModel.isInDeviceMode.value!!
        listAdapter = DeviceListAdapter({ localLocation ->
            viewModel.setCurrentLocation(localLocation)
        }, isLocal)
        with (binding.recyclerView) {
            addDivider()
            adapter = listAdapter
        }
        binding.refreshBox.enableLocationButton.setOnClickHandler {
            viewModel.updateLocationSettings()
        }
        binding.refreshLayout.setOnRefreshListener {
            // The mode is re-read on each pull, unlike `isLocal` above, which stays fixed for the
            // adapter.
            if (viewModel.isInDeviceMode.value!!) {
                // The lambda launches the scan-permission request only if scanDevices invokes it.
                // The request's result then arrives in requestScanLauncher.
                viewModel.scanDevices({
                    requestScanLauncher.launch(arrayOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    ))
                })
            } else {
                viewModel.refreshLocations(true)
            }
        }
        PermissionRequester.requestPermission(
            requireContext(),
            requireActivity(),
            requestLocationLauncher,
            requestEnableLauncher,
        )
    }

    /**
     * This and updateLocationVisibility set the same two views, so whichever observer fires last
     * decides what is shown.
     */
    private fun showList(visible: Boolean) {
        binding.recyclerView.visibility = visibilityOf(visible)
        binding.refreshBox.root.visibility = visibilityOf(!visible)
        if (visible) {
            // Loads without force only when the list becomes visible. Hiding it triggers nothing.
            viewModel.refreshLocations(false)
        }
    }

    private fun updateLocationVisibility(visible: Boolean) {
        val isServiceEnabled = visible
        // The permission is only checked when the location service is enabled
        val showWarning = !(isServiceEnabled && ConnectivityHelper.hasLocationPermission(requireContext()))
        binding.refreshBox.root.visibility = visibilityOf(showWarning)
        binding.recyclerView.visibility = visibilityOf(!showWarning)
    }

    private fun setAlsoPlaying(alsoPlaying: Location?) {
        alsoPlaying?.apply {
            binding.alsoPlaying.text = String.format(getString(R.string.text_also_playing), name)
        }
        ContextHelper.setVisible(binding.alsoPlaying, alsoPlaying)
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.refreshLayout.isRefreshing = refreshing
    }
}
