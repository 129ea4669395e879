/*
 * Reads the no-library-card screen's presenter argument from a navigation bundle, and fails at
 * once when the argument is absent or null.
 */
package webview

import android.os.Bundle
import androidx.navigation.NavArgs
import com.selsanex.helpers.Presenter

/** The no-library-card screen's navigation arguments (Safe Args' form): ToNoLibraryCardArgs puts "presenter". */
data class OnboardingArgs(val presenter: Presenter) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnboardingArgs {
            // The class loader is set before any read so the bundle can rebuild the stored
            // Presenter's class.
            bundle.setClassLoader(OnboardingArgs::class.java.classLoader)
            require(bundle.containsKey("presenter")) { "Required argument \"presenter\" is missing and does not have an android:defaultValue" }
            // A key that is present but holds null is rejected separately from a missing key.
            val presenter = requireNotNull(bundle.get("presenter") as Presenter?) { "Argument \"presenter\" is marked as non-null but was passed a null value." }
            return OnboardingArgs(presenter)
        }
    }
}
