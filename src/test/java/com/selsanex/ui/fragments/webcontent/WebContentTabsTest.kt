package com.selsanex.ui.fragments.webcontent

import android.os.Looper
import androidx.core.os.bundleOf
import com.selsanex.core.datamodels.webcontent.SortingOrder
import com.selsanex.helpers.Presenter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ScreenHost
import standin.StandInSession
import standin.appGraph

/** The news tabs against the stand-in: title, recent and featured tabs, the count label; the second tab shows featured posts. */
@RunWith(RobolectricTestRunner::class)
class WebContentTabsTest {
    @get:Rule val session = StandInSession()

    @Test
    fun newsOpensOnRecentAndTheSecondTabSelectsFeatured() {
        // Library information is loaded before the screen is built.
        runBlocking { session.appGraph().createLibraryInfoService().loadLibraryInformation() }
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = WebContentFragment().apply { arguments = bundleOf("presenter" to Presenter.HOME, "titleKey" to "news") }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The binding is recovered from the fragment's root view through DataBindingUtil.
        val binding = androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.TabbedPagerBinding>(screen.requireView())!!
        val end = System.currentTimeMillis() + 10_000
        // An empty label means the results have not arrived yet, so the test polls for up to 10 s.
        while (binding.loadingBinding.label.text.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("News", binding.toolbar.title)
        assertEquals(listOf("Recent", "Featured"), (0 until binding.tabLayout.tabCount).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
        // The label reads "1 to 2 of 2 results", meaning items 1 through 2 of a total of 2.
        assertEquals("1 to 2 of 2 results", binding.loadingBinding.label.text.toString())
        assertEquals(2, binding.pager.adapter!!.itemCount)

        // Selecting tab 1 both changes the sorting order and moves the pager to page 1.
        binding.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SortingOrder.FEATURED, screen.viewModel.sortingOrder.value)
        assertTrue(binding.pager.currentItem == 1)
    }
}
