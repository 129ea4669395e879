/*
 * A saved search's action-button screen with Hilt's fragment plumbing written out by hand. On
 * attach, it builds its component once and wraps its context; the wrapped context is then used by
 * getContext and by the layout inflater. onCreateView reads the saved search from the arguments
 * and binds the fragment and its view model into ActionButtonsBinding.
 */
package app.savedsearch

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.base.BaseFragment
import app.library.support.configureFragment
import app.ui.binding.ActionButtonsBinding
import com.selsanex.core.datamodels.SavedSearch
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class SavedSearchFragment2 : BaseFragment(), GeneratedComponentManager<Any> {
    lateinit var binding: ActionButtonsBinding

    @JvmField var savedSearch: SavedSearch? = null

    lateinit var onRunSearch: (SavedSearch) -> Unit
    lateinit var onRemovingSavedSearch: (SavedSearch) -> Unit

    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private val componentLock = Any()

    private var injected = false

    private val viewModel: SavedSearchViewModel by viewModels()

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Attaching again to a different activity fails this check, because the context wrapper
        // made on the first attach is kept.
        Preconditions.checkState(viewContextWrapper == null || FragmentComponentManager.findActivity(viewContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeComponentContext()
        // The flag makes the component be fetched only on the first attach, whichever onAttach
        // overload runs.
        if (!injected) {
            injected = true
            generatedComponent() as SavedSearchFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as SavedSearchFragmentInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // API 33 and above use the typed getParcelable; older versions read it untyped and cast
        // safely, so a missing or wrong-typed argument leaves savedSearch null.
        savedSearch = arguments?.let { arguments ->
            if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("savedSearch", SavedSearch::class.java)
            } else {
                arguments.getParcelable<Parcelable>("savedSearch") as? SavedSearch
            }
        }

        binding = ActionButtonsBinding.inflate(layoutInflater, group, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@SavedSearchFragment2.viewModel
            // The fragment itself is bound as the layout's searchViewModel variable, beside the
            // real view model.
            searchViewModel = this@SavedSearchFragment2
        }

        configureFragment(this)

        return binding.root

    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Views inflated from this inflater get the component-aware context wrapper instead of the
        // plain activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        // Double-checked locking on the volatile field creates exactly one
        // FragmentComponentManager, even when two threads call this at the same time.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun initializeComponentContext() {
        // The wrapper is made once; contextInjected records the fix flag read from the base
        // context at that moment.
        if (viewContextWrapper == null) {
            viewContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Once detached, the base context is null, so this returns null unless the fix is
        // disabled, in which case the wrapper made at attach is still returned.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initializeComponentContext()
        return viewContextWrapper
    }

    var viewContextWrapper: ContextWrapper? = null

    private var contextInjected = false
}
