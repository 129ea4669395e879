/*
 * Builds LibraryCardsViewModel over a signed-in manager and the session's Retrofit client. One
 * test calls logout and polls until switchEnabled is set, then checks that it is true and that the
 * manager reports signed out. The other test inflates the user_settings data-binding layout, binds
 * the view model, and checks the texts and the hidden user card. One Retrofit instance is shared
 * by the manager, the auth header provider and the API service, so every call goes to the session.
 */
package app.cynelix

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.UserSettingsBinding
import com.selsanex.R
import org.robolectric.RuntimeEnvironment
import api.feedback.AuthHeaderProvider
import app.delegate.ClientFactory
import app.network.ApiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInSession
import standin.signedIn
import standin.testStorage
import standin.testStrings
import standin.testCards

/** Unregistering the app account against the stand-in: the server accepts it for the session's patron, and the app signs out. */
@RunWith(RobolectricTestRunner::class)
class LibraryCardsViewModelTest {
    @get:Rule val session = StandInSession()

    @Test
    fun unregisterEndsTheSessionAndSignsOut() {
        // This library data also sets isNumericPasswordRequired; the screen test below stores only
        // the library id.
        val storage = testStorage("""{"libraryID":1,"isNumericPasswordRequired":true}""")
        val retrofit = session.retrofit()
        val api = retrofit.create(ApiService::class.java)
        val cards = testCards()
        // signedIn returns a manager already signed in over this storage, these cards and this
        // client.
        val manager = session.signedIn(storage, cards, retrofit)
        val strings = testStrings(storage)
        val viewModel = LibraryCardsViewModel(storage, strings, ClientFactory(8, strings), manager,
            AuthHeaderProvider(storage, retrofit, api), cards) { false }

        viewModel.logout()
        val deadline = System.currentTimeMillis() + 10_000
        // The wait ends at switchEnabled's first value, or after 10 seconds.
        while (viewModel.switchEnabled.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, viewModel.switchEnabled.value)
        // Besides the value, the manager itself must report that the session ended.
        assertFalse(manager.isSignedIn())
    }

    /** The unregister screen's binding shows the view model's texts; with multiple accounts off the user card is gone. */
    @Test
    fun unregisterScreenShowsItsTexts() {
        val storage = testStorage("""{"libraryID":1}""")
        val retrofit = session.retrofit()
        val cards = testCards()
        val strings = testStrings(storage)
        val viewModel = LibraryCardsViewModel(storage, strings, ClientFactory(8, strings), session.signedIn(storage, cards, retrofit),
            AuthHeaderProvider(storage, retrofit, retrofit.create(ApiService::class.java)), cards) { false }
        // Material views need a Material theme to inflate, so the application context is wrapped
        // with Theme_MaterialComponents_Light.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)

        val binding: UserSettingsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.user_settings, null, false)
        binding.setViewModel(viewModel)
        // executePendingBindings applies the bound expressions now instead of on the next frame,
        // so the views hold their texts when read.
        binding.executePendingBindings()

        assertEquals("Unregister my account", binding.toolbar.title)
        assertEquals("Want to unregister?", binding.renewalView.text.toString())
        assertEquals("Unregister", binding.numberView.text.toString())
        assertEquals("Privacy", binding.detailsView.text.toString())
        assertEquals(View.GONE, binding.userCard.root.visibility)
    }
}
