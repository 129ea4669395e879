package com.selsanex.ui.fragments.mainfragments.locations

import android.os.Looper
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.locations3.LocationsViewModel
import app.ui.binding.FilterToolbarBinding
import app.ui.binding.LocationsFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The locations tab opened over the app's graph: its view model loads the stand-in's branches and the toolbar is titled. */
@RunWith(RobolectricTestRunner::class)
class LocationsFragmentTest {
    @get:Rule val session = StandInSession()

    @Test
    fun tabLoadsTheBranchesAndTitlesItsToolbar() {
        session.appGraph()
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = LocationsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val viewModel = screen.activityViewModels<LocationsViewModel>().value
        viewModel.locations.observeForever { }
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.locations.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Central Branch", "East Branch", "North Branch"), viewModel.locations.value!!.locations.map { it.name })
        val binding = DataBindingUtil.getBinding<LocationsFragmentBinding>(screen.requireView())!!
        binding.executePendingBindings()
        assertEquals("Branch locations", (binding.footerView as FilterToolbarBinding).titleView.text.toString())
    }
}
