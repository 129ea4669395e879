/*
 * Routes the fragment's start and view-created callbacks to overridable hooks, each after the
 * superclass has run. It also makes view models come from the host activity's factory.
 */
package L4

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Base of the main screens' fragments ([kind] 2 is the search screen): [M] runs at each start,
 * [S] once the view is made; view models come from the activity's factory (the app's graph).
 */
abstract class BaseFragment(val kind: Int) : Fragment() {

    open fun M() {}

    open fun S(view: View) {}

    override fun onStart() {
        super.onStart()
        M()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        S(view)
    }

    /**
     * requireActivity throws while the fragment is detached, so view models may only be asked for
     * while it is attached.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory
}
