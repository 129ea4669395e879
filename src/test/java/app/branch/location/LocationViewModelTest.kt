/*
 * Exercises LocationViewModel against the session's repository. Loading a branch code sets the
 * title, and buildBranchSections turns the loaded location into sections keyed by SectionType. The
 * branch's events arrive later through locationEventsLiveData, so the test polls the main looper
 * for them. Two more branches confirm the week is built even when most days are closed. A second
 * test calls HoursPresenter.findNextHours directly at 17:00, the later time of the day's last
 * pair.
 */
package app.branch.location

import android.os.Looper
import app.delegate.ClientFactory
import app.delegate.LoginSessionRefresher
import app.holder.HoursPresenter
import app.performance.AnalyticsTracer
import app.strings2.SharedPreferencesLocaleProvider
import com.selsanex.core.datamodels.AvailabilityHours
import com.selsanex.core.datamodels.BranchClosure
import com.selsanex.core.datamodels.BranchContact
import com.selsanex.core.datamodels.BranchStatus
import com.selsanex.core.datamodels.DashboardData
import com.selsanex.core.datamodels.EventsData
import com.selsanex.core.datamodels.HourData
import com.selsanex.core.datamodels.Hours
import com.selsanex.core.datamodels.SectionType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.testStorage
import standin.testStrings
import java.util.Locale

/** The branch detail against the stand-in: one branch's week of hours, its closure, its contact lines and its events. */
@RunWith(RobolectricTestRunner::class)
class LocationViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun showsTheBranchHoursClosuresContactsAndEvents() {
        val context = RuntimeEnvironment.getApplication()
        val storage = testStorage()
        val strings = testStrings(storage)
        // Strings, the repository and the view model all share one storage, so they read the same
        // preferences.
        val viewModel = LocationViewModel(context, strings, LoginSessionRefresher(8, strings), SharedPreferencesLocaleProvider(storage, 0),
            ClientFactory(8, strings), { false }, session.repository(storage), storage, AnalyticsTracer())
        // Keeps loadStateTitle observed so its value can be read right after loadLocation.
        viewModel.loadStateTitle.observeForever { }

        // runBlocking waits for the suspending load, so title and location are set before they are
        // read.
        runBlocking { viewModel.loadLocation("CEN") }
        assertEquals("Central Branch", viewModel.loadStateTitle.value)
        // Sections are built from Central now, before North and East are loaded below, so the map
        // keeps Central's data for the later checks.
        val sections = viewModel.buildBranchSections(viewModel.location).associateBy { it.type }
        val until = System.currentTimeMillis() + 5000
        // Events come after the location; the !! below fails if none arrive within five seconds.
        while (viewModel.locationEventsLiveData.value == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val week = sections[SectionType.HOURS]!!.sectionData as List<Hours>
        assertEquals(setOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"), week.map { it.title }.toSet())
        // Each open day must begin with a digit and have a digit after an en dash, so 9:00 AM –
        // 5:00 PM passes.
        assertTrue(week.filter { it.title != "Sunday" }.all { it.value.matches(Regex("^\\d.*\u2013.*\\d.*$")) })
        assertEquals("Closed", week.single { it.title == "Sunday" }.value)
        // Every branch shows its week, whether or not it is open today (North and East are each closed on four days).
        for (code in listOf("NOR", "EAS")) {
            runBlocking { viewModel.loadLocation(code) }
            assertEquals(7, (viewModel.buildBranchSections(viewModel.location).single { it.type == SectionType.HOURS }.sectionData as List<Hours>).size)
        }
        val closures = sections[SectionType.CLOSURES]!!.sectionData as List<BranchClosure>
        // Only the first element of each closure's status pair is compared.
        assertEquals(listOf("Holiday" to BranchStatus.CLOSED), closures.map { it.title to it.status.first })
        val contacts = sections[SectionType.CONTACT]!!.sectionData as List<BranchContact>
        assertEquals(listOf("Address: 1 Main Street", "Phone number: 555-0100", "E-mail address: central@library.example"), contacts.map { "${it.title}: ${it.value}" })
        // Each contact's link is built from its value: the address is encoded into a geo query
        // (spaces become %20), the phone into tel: and the e-mail into mailto:.
        assertEquals(listOf("geo:0,0?q=1%20Main%20Street", "tel:555-0100", "mailto:central@library.example"), contacts.map { it.linkUrl })
        val events = (viewModel.locationEventsLiveData.value!!.content as DashboardData).list as List<EventsData>
        assertEquals(listOf("Storytime by the River" to "Central Branch"), events.map { it.title to it.branchName })
    }

    @Test
    fun aSpecialOpeningAtTheDaysLastCloseLeavesNoHours() {
        val day = listOf(HourData("12:00", "09:00"), HourData("17:00", "13:00"))
        // With null first arguments and a US locale, asking at 17:00 yields one AvailabilityHours
        // with both fields null, not an empty list.
        assertEquals(listOf(AvailabilityHours(null, null)), HoursPresenter(null as Any?, null as Any?, Locale.US as Any).findNextHours("17:00", day))
    }
}
