/*
 * Hosts fragments under test in an AppCompat activity that Hilt treats as its own. It hands out an
 * activity component from ActivityComponentManager, so Hilt lookups from attached fragments find
 * it. It also wraps the default view-model factory with Hilt's, so Hilt view models come from the
 * application's graph. navController is set only once onCreate has added the empty
 * NavHostFragment.
 */
package standin

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.selsanex.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Test host for screens whose activity is not in the build yet: an activity with the Hilt
 * activities' component and view-model factory (the application's graph) and an empty nav host.
 */
class ScreenHost : AppCompatActivity(), GeneratedComponentManager<Any> {
    private val components by lazy { ActivityComponentManager(this) }
    lateinit var navController: NavController

    override fun generatedComponent(): Any = components.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val host = NavHostFragment()
        // commitNow runs the transaction at once, so the host's navController exists when the next
        // line reads it.
        supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        navController = host.navController
    }
}
