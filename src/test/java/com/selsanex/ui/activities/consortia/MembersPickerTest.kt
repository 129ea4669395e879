/*
 * Opens LibraryMembersSelectionActivity as the onboarding flow does and inspects the list in
 * MembersFragment. Each test turns on the server's consortium mode before loading library
 * information, since the list comes from that load; the second test also adds members first. Row
 * views and adapter counts fill asynchronously, so every check polls the main looper for up to 30
 * seconds.
 */
package com.selsanex.ui.activities.consortia

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selsanex.R
import com.selsanex.helpers.Presenter
import com.selsanex.ui.activities.onboarding.OnboardingActivity
import com.selsanex.ui.fragments.consortiamembers.MembersFragment
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.appGraph

/**
 * The consortium member picker as the start opens it: the stand-in's three members by name, no search box (that needs more
 * than 12); picking one stores it and goes on to onboarding. With more than 12 members the search shows and narrows them.
 */
@RunWith(RobolectricTestRunner::class)
class MembersPickerTest {
    @get:Rule val session = StandInSession()

    /**
     * The presenter and navigatedFrom extras tell the picker it was opened from onboarding.
     */
    private fun open(): LibraryMembersSelectionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LibraryMembersSelectionActivity::class.java)
            .putExtra("presenter", Presenter.ONBOARDING).putExtra("navigatedFrom", NavigateFrom.ONBOARDING)
        return Robolectric.buildActivity(LibraryMembersSelectionActivity::class.java, intent).setup().get()
    }

    @Test
    fun pickingAMemberStoresItAndOpensOnboarding() {
        val component = session.appGraph()
        session.server.consortium = true
        runBlocking { component.createLibraryInfoService().loadLibraryInformation() }
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Rows exist only after layout, so the list is measured and laid out in a 1080 by 1920
        // box.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The stand-in's members have no icon: the name shows once the icon's load has failed.
        val titles = { rows.map { it.findViewById<TextView>(R.id.consortium_member_title)!!.text.toString() } }
        val loaded = System.currentTimeMillis() + 30_000
        while (titles().any { it.isEmpty() } && System.currentTimeMillis() < loaded) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The three names appear in this order, one per row.
        assertEquals(listOf("Hillcrest Library", "Lakeside Community Library", "Riverside Public Library"), titles())
        // One name a row: the bound long name stays out of sight.
        fun shown(v: View): List<String> = if (v.visibility != View.VISIBLE) emptyList() else if (v is ViewGroup)
            (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString()?.ifEmpty { null })
        // shown descends only into VISIBLE views and keeps non-empty texts, so each row must show
        // exactly its title.
        assertEquals(titles().map { listOf(it) }, rows.map { shown(it) })

        val fragment = activity.supportFragmentManager.fragments.single() as MembersFragment
        assertEquals(View.GONE, fragment.binding.searchView.visibility)

        // Row 1 is Lakeside Community Library, whose identifier is checked below.
        rows[1].performClick()
        val until = System.currentTimeMillis() + 30_000
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can still
        // take it below.
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(OnboardingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("lakeside", component.sharedPreferenceStorage.get().selectedLibraryIdentifier)
    }

    @Test
    fun moreThanTwelveMembersBringTheSearchWhichNarrowsThem() {
        val component = session.appGraph()
        session.server.consortium = true
        (1..10).forEach { session.server.addConsortiumMember("town$it", "Town $it Library") }
        // Ten added members plus the three make 13, more than 12.
        runBlocking { component.createLibraryInfoService().loadLibraryInformation() }
        val fragment = open().supportFragmentManager.fragments.single() as MembersFragment
        val count = { fragment.binding.resultsList.adapter!!.itemCount }
        // Polls until the adapter holds exactly n items or 30 seconds pass; the assertion that
        // follows reports a miss.
        fun waitFor(n: Int) {
            val until = System.currentTimeMillis() + 30_000
            while (count() != n && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        waitFor(13)
        assertEquals(13, count())
        assertEquals(View.VISIBLE, fragment.binding.searchView.visibility)

        // Passing false sets the query without submitting it; the list still narrows to the one
        // matching member.
        fragment.binding.searchView.setQuery("lake", false)
        waitFor(1)
        assertEquals(1, count())
    }
}
