/*
 * Shows a screen for picking an environment and a library, backed by an activity-scoped
 * MessageRepository view model. onCreate must run first. It inflates the binding, wires the label
 * and button clicks, and fills the list with the view model's libraries. Picking a library records
 * it, setting the environment to DEMO if none is set yet, and then opens CustomInitialActivity.
 */
package com.selsanex.ui.activities.appswitcher

import app.locations.LocationAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.switcher.AppSwitcherClickListener
import app.switcher.MessageRepository
import com.selsanex.R
import com.selsanex.core.helpers.qahelpers.Environment
import com.selsanex.ui.activities.splash.CustomInitialActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CoordinatorToolbarBinding

@AndroidEntryPoint
class AppSwitcherActivity : Hilt_AppSwitcherActivity() {

    /**
     * viewModels() keeps this instance across configuration changes of this activity.
     */
    private val viewModel: MessageRepository by viewModels()

    /**
     * Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: CoordinatorToolbarBinding

    /**
     * Works on the given activity, not this one, so that activity's onCreate must already have
     * run. The label shows the enum name.
     */
    fun showEnvironment(activity: AppSwitcherActivity, environment: Environment) {
        activity.binding.includedBar.label.text = environment.name
        activity.viewModel.clickEnvironment(environment)
    }

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_appswitcher
        )
        // Lets binding expressions observe LiveData with this activity's lifecycle.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Builds a new listener on each click, passing the activity first and the bar second.
        binding.includedBar.label.setOnClickListener {
            AppSwitcherClickListener(this, binding.includedBar).onClick(it)
        }

        // Unlike the label, this reuses one listener, built with the bar first and the activity
        // second.
        binding.includedBar.button.setOnClickListener(AppSwitcherClickListener(binding.includedBar, this))

        val libraryList = binding.includedBar.list
        libraryList.layoutManager = LinearLayoutManager(libraryList.context)
        libraryList.addItemDecoration(
            DividerItemDecoration(libraryList.context, LinearLayoutManager(libraryList.context).orientation)
        )
        libraryList.adapter = LocationAdapter(this, viewModel.libraries)
    }

    fun selectLibrary(libraryName: String) {
        // Fall back to the demo environment when none has been chosen yet
        if (viewModel.getSelectedEnvironment() == null)
        {
            viewModel.clickEnvironment(Environment.DEMO)
        }
        // The selection is recorded only after an environment is certain to be set. This activity
        // is not finished, so it stays on the back stack.
        viewModel.clickSelect(libraryName)
        startActivity(Intent(this, CustomInitialActivity::class.java))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
