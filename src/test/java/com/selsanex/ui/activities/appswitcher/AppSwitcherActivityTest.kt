/*
 * Builds AppSwitcherActivity from the manifest's second launcher entry and drives its included
 * bar: the button, the environment label and the input. Both tests get the app graph from the
 * session before launching. The second test keeps hold of the preference storage to check what the
 * button writes.
 */
package com.selsanex.ui.activities.appswitcher

import android.content.Intent
import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.ui.activities.splash.CustomInitialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The environment and library picker, started as the host starts it (its own launcher entry, after the app's): a typed
 * identifier is stored with the environment and the start runs again; an empty one shows its message.
 */
@RunWith(RobolectricTestRunner::class)
class AppSwitcherActivityTest {
    @get:Rule val session = StandInSession()

    private fun launch(): AppSwitcherActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val entries = app.packageManager.queryIntentActivities(launcher, 0).map { it.activityInfo.name }
        // Both launcher activities are listed in manifest order, yet the package's launch intent
        // must still resolve to the first.
        assertEquals(listOf(CustomInitialActivity::class.java.name, AppSwitcherActivity::class.java.name), entries)
        assertEquals(CustomInitialActivity::class.java.name, app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
        // The same launcher intent, now aimed at the second entry, starts the picker as the host
        // would.
        return Robolectric.buildActivity(AppSwitcherActivity::class.java, launcher.setClassName(app, entries[1])).setup().get()
    }

    @Test
    fun emptyIdentifierShowsItsMessage() {
        session.appGraph()
        val activity = launch()
        // With nothing typed, clicking only shows the message: idling lets the snackbar appear,
        // and no activity starts.
        activity.binding.includedBar.button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val message = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals("Library Identifier cannot be empty", message.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun environmentAndIdentifierRestartTheStart() {
        val storage = session.appGraph().sharedPreferenceStorage.get()
        val activity = launch()
        activity.binding.includedBar.label.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The label opens a popup whose content is a ListView, reached through the shadow's latest
        // popup window.
        val environments = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        val rows = (0 until environments.childCount).map { environments.getChildAt(it) }
        // There is one row per Environment value, in declaration order, titled with its name.
        assertEquals(Environment.values().map { it.name }, rows.map { it.findViewById<TextView>(androidx.appcompat.R.id.title)!!.text.toString() })
        // Row 2 is picked, and the label then shows it as STAGING.
        environments.performItemClick(rows[2], 2, environments.getItemIdAtPosition(2))
        assertEquals("STAGING", activity.binding.includedBar.label.text.toString())
        // Surrounding spaces are trimmed before storing, so " hillcrest " is saved as hillcrest.
        activity.binding.includedBar.input.setText(" hillcrest ")
        activity.binding.includedBar.button.performClick()
        assertEquals(Environment.STAGING, storage.selectedEnvironment)
        assertEquals("hillcrest", storage.selectedLibraryIdentifier)
        // After storing its choices, the picker launches the start again.
        assertEquals("com.selsanex.ui.activities.splash.CustomInitialActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
