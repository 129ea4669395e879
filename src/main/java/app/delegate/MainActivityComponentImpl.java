/*
 * One instance serves as the activity component, its builder, and the fragment component and
 * builder, so every activity and fragment injection request reaches this same object, which holds
 * only the app component. The activity and fragment arguments are ignored. The listed fragment
 * inject methods do nothing. View models are created through Hilt's factory, which is built from
 * ViewModelCImpl.
 */
package app.delegate;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.dispatch.MainActivity_GeneratedInjector;
import app.presentation.OnboardingActivityComponent;
import app.presentation2.RegistrationActivityComponent;
import app.splash.CustomInitialActivityComponent;
import app.switcher.AppSwitcherActivityComponent;
import consortia.LibraryMembersSelectionActivityComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component every Hilt_* activity gets (ActivityInjector casts it to the activity's
 * own interface), its own builder, and the fragments' component too (nothing is injected into a
 * fragment). Its view-model factory is Hilt's, over ViewModelCImpl.
 */
public final class MainActivityComponentImpl implements ActivityComponentBuilder, ActivityComponent, GeneratedComponent,
        MainActivity_GeneratedInjector, CustomInitialActivityComponent, OnboardingActivityComponent,
        RegistrationActivityComponent, AppSwitcherActivityComponent, LibraryMembersSelectionActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        FragmentComponentBuilder, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        app.savedsearch.SavedSearchFragmentInjector, webview.DialogFragmentModule, app.branch.location.LocationDetailFragmentInjector,
        barcode.BarcodeScannerFragment_GeneratedInjector,
        app.ratings.RatingBottomSheetFragmentInjector {
    public final AppComponent singletonComponent;

    public MainActivityComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // The activity is not kept; the builder returns itself, so build gives back this same
        // object.
        return this;
    }

    @Override
    public MainActivityComponentImpl build() {
        return this;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Fragments get this activity's component back rather than a child component, so they see
        // exactly what the activity sees.
        return this;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // The fragment argument is dropped, the same as the activity argument.
        return this;
    }

    @Override
    public void injectBarcodeScannerFragment(com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new key set and a new ViewModelCImpl over the shared app component.
        // Both come from ViewModelCImpl's single class array, so the keys and the providers always
        // match.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelCImpl.keys(), new ViewModelCImpl(singletonComponent));
    }

    /** The dialog web page has no injected fields. */
    @Override
    public void inject(com.selsanex.ui.fragments.shared.webview.DialogWebViewFragment fragment) {
    }
}
