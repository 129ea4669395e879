/*
 * Checks the showSnackbar view extension. With action text it shows a visible action that runs the
 * callback once and dismisses the snackbar. With empty action text the action stays hidden and has
 * no click listener.
 */
package app.ui.webview

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewUtilsTest {
    /**
     * A themed FrameLayout holding one plain child; the tests call showSnackbar on that child.
     */
    private val root = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light)).apply { addView(View(context)) }

    /**
     * Reaches the action button through the snackbar's layout, whose root FrameLayout holds the
     * SnackbarContentLayout as child 0.
     */
    private fun actionView(snackbar: Snackbar) = ((snackbar.view as FrameLayout).getChildAt(0) as SnackbarContentLayout).actionView

    @Test
    fun actionButtonRunsTheActionAndDismissesTheSnackbar() {
        var runs = 0
        val snackbar = root.getChildAt(0).showSnackbar("Search saved", StatusLevel.SUCCESS, true, "View", { runs++ })
        // Snackbar shows through a main-thread handler, so the looper is idled before checking
        // that it is shown; the same holds for the dismissal after the click.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(snackbar.isShownOrQueued)
        assertEquals(View.VISIBLE, actionView(snackbar).visibility)
        assertEquals("View", actionView(snackbar).text.toString())

        actionView(snackbar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, runs)
        assertFalse(snackbar.isShownOrQueued)
    }

    @Test
    fun actionWithoutTextIsHidden() {
        val snackbar = root.getChildAt(0).showSnackbar("Search saved", StatusLevel.SUCCESS, true, "", { })
        assertEquals(View.GONE, actionView(snackbar).visibility)
        // Neither check needs an idle, because the hidden action is already set up when
        // showSnackbar returns.
        assertFalse(actionView(snackbar).hasOnClickListeners())
    }
}
