/*
 * Tests the tag decoder screen by driving it through Robolectric with shadowed NFC tag
 * technologies. The shared scan helper signs a card in, switches NFC on, shows the fragment, opens
 * the scan prompt and then hands a simulated tag to the adapter. Each test then checks one result:
 * the prompt closing after a read, a short answer showing an error, or the screen being reached
 * from the version screen. TagShadows is shared state: its answer must be set and its command log
 * cleared before the tag is dispatched.
 */
package com.selsanex.ui.fragments.settings.interaction.version

import android.nfc.NfcAdapter
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.button.MaterialButton
import com.selsanex.R
import com.google.android.material.snackbar.Snackbar
import com.selsanex.network.apicalls.login.NavigationTransition
import com.selsanex.ui.activities.main.MainActivity
import kotlinx.coroutines.runBlocking
import nfc.ShadowBasicTagTechnology
import nfc.ShadowNfcV
import nfc.TagShadows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInSession
import standin.appGraph

/** The staff tag decoder: a scan prompts for the tag, a read tag closes the prompt, a short answer shows the scan error. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBasicTagTechnology::class, ShadowNfcV::class])
class DecodeRfidTagTest {
    @get:Rule val session = StandInSession()

    /**
     * Runs one full scan and returns the fragment after the main looper has drained, so callers
     * can inspect what the scan left behind.
     */
    private fun scan(answer: ByteArray): DecodeRFIDTagFragment {
        // runBlocking waits for the card switch to finish before NFC and the activity are set up.
        runBlocking { session.appGraph().userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN) }
        TagShadows.nfcOn(org.robolectric.RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tool = DecodeRFIDTagFragment()
        tool.showNow(activity.supportFragmentManager, null)
        // Tapping the ISO 3 button opens `scanDialog`, and the next line reads that dialog's
        // title.
        tool.binding.scanISO3Button.performClick()
        assertEquals("Scan the tag", tool.scanDialog!!.dialog.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title)!!.text.toString())
        // The answer is set and the command log emptied before dispatch, so the read sees this
        // answer and `commands` holds only this scan's traffic.
        TagShadows.answer = answer
        TagShadows.commands.clear()
        // The discovered tag carries an eight-byte id, which is the length an NfcV tag id has.
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(TagShadows.tag(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)))
        // Draining the looper lets the read and the dialog dismissal finish before the fragment is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return tool
    }

    @Test
    fun readTagClosesThePrompt() {
        // An 89-byte answer counts as a full read, and `scanDialog` is cleared once the prompt
        // closes.
        assertNull(scan(ByteArray(89)).scanDialog)
        // The tag was asked for its blocks (read multiple blocks, high data rate).
        assertEquals(listOf(0x02, 0x2B), TagShadows.commands.single().map { it.toInt() })
    }

    @Test
    fun shortAnswerShowsTheScanError() {
        // A two-byte answer is too short for a read, so the prompt still closes but an error is
        // shown instead.
        val tool = scan(byteArrayOf(0, 1))
        assertNull(tool.scanDialog)
        // The snackbar's text view is looked up from the button's root view because a Snackbar
        // attaches to the window's view tree, not to the button.
        val text = tool.binding.resetButton.rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals("Error scanning tag. Please move the device back and forth and try again", text.text.toString())
    }

    @Test
    fun aStaffPatronOpensTheReaderFromTheVersionScreen() {
        val graph = session.appGraph()
        runBlocking {
            // Library information is loaded before the card switch, and both run inside
            // runBlocking so they finish in that order before the activity starts.
            graph.createLibraryInfoService().loadLibraryInformation()
            graph.userSessionManager.get().switchCard("21000000000037", "0000", NavigationTransition.FROM_LOGIN)
        }
        TagShadows.nfcOn(org.robolectric.RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navHost.navController.navigate(R.id.appVersionFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The action button belongs to the version screen, which is the nav host's primary
        // navigation fragment after the navigate and idle.
        val action = navHost.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<MaterialButton>(R.id.action_button)!!
        assertTrue(action.isShown)
        assertEquals("Decode RFID tag", action.text.toString())
        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.decodeRFIDTagFragment, navHost.navController.currentDestination!!.id)
        val reader = navHost.childFragmentManager.fragments.filterIsInstance<DecodeRFIDTagFragment>().single().binding
        // The three scan buttons share the label "Start scan", and the reset button reads
        // "Cancel".
        assertEquals(listOf("Start scan", "Start scan", "Start scan", "Cancel"),
            listOf(reader.scan3MButton, reader.scanISO2Button, reader.scanISO3Button, reader.resetButton).map { it.text.toString() })
        // The overflow's one item is the format toggle: a tap makes the next scan match numeric tags.
        val format = reader.toolbar.menu.findItem(R.id.rfidFormat)
        assertEquals("Format" to true, format.title.toString() to format.isVisible)
        // `performIdentifierAction` dispatches the menu item as if it were tapped, which flips the
        // match format before the next scan.
        reader.toolbar.menu.performIdentifierAction(R.id.rfidFormat, 0)
        reader.scan3MButton.performClick()
        val prompt = navHost.childFragmentManager.fragments.filterIsInstance<DecodeRFIDTagFragment>().single().scanDialog!!.dialog
        // The prompt's message names the format chosen by the toggle, NUMERIC after one tap.
        assertEquals("Matching NUMERIC", prompt.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message)!!.text.toString())
    }
}
