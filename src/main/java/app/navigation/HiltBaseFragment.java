/*
 * Gives three fragment kinds Hilt-style component setup. This covers a lazily created
 * ComponentManager, a wrapped context returned from getContext, layout inflaters cloned into that
 * wrapper, and a view-model factory passed through DefaultViewModelHelper. The injectionType given
 * to the constructor picks the branch each override takes, and in onAttach it picks the subclass
 * and component the code casts to. Attaching builds the wrapper and, once per instance, fetches
 * the component. getContext and the inflater then reuse that wrapper, building it on demand if
 * attach has not run.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.checkout.CheckoutSheetComponent;
import app.checkout.ManualCheckoutSheet;
import app.components.GeneratedComponentManager;
import app.hilt.ComponentManager;
import app.hilt.ViewComponentContextWrapper;
import app.searchfilter.SearchFilterComponent;
import app.searchfilter.SearchFilterFragment;
import app.library.support.ContextHelper;
import app.library.support.DefaultViewModelHelper;
import app.library.support.Preconditions;

import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;

// Shared Hilt base: injectionType 0 is the settings web view, 1 the manual checkout sheet, anything else the search filter.
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManager {
   /**
    * Set once in the constructor; every override switches on it.
    */
   public final int injectionType;

   public HiltBaseFragment(int injectionType) {
      super();
      this.injectionType = injectionType;
      // All three branches set the same two fields, so the lock and the injected flag start the
      // same way for every type.
      switch(injectionType) {
         case 1:
            this.componentLock = new Object();
            this.injected = false;
            break;
         case 2:
            this.componentLock = new Object();
            this.injected = false;
            break;
         default:
            this.componentLock = new Object();
            this.injected = false;
      }

   }

   /**
    * Volatile so the double-checked creation in generatedComponent publishes a fully built manager
    * to other threads.
    */
   public volatile ComponentManager generatedComponentHolder;
   /**
    * Monitor for that double-checked creation. It is final so every thread locks the same object.
    */
   public final Object componentLock;
   /**
    * Set true on the first attach so the component lookup runs at most once per instance, even
    * when both onAttach overloads run.
    */
   public boolean injected;
   /**
    * Built once over the fragment's base context and returned by getContext in place of that base
    * context.
    */
   public ViewComponentContextWrapper componentContext;
   /**
    * Records whether the base context was a Hilt context when the wrapper was built. getContext
    * then keeps returning the wrapper even after the base context is gone.
    */
   public boolean isGeneratedContext;

   @Override
   public final void onAttach(Activity activity) {
      switch(this.injectionType) {
         case 0:
            super.onAttach(activity);
            // Refuses re-attachment to a different activity. The wrapper is never rebuilt, so its
            // base context must still be this activity.
            Preconditions.check(componentContext == null || ComponentManager.getBaseContext(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            // Builds the wrapper if it is missing. The first attach fixes it for the rest of the
            // instance's life.
            this.ensureComponentContextFragment();
            if (!this.injected) {
               this.injected = true;
               // The cast assumes generatedComponent yields a SettingsWebViewComponent for type 0;
               // any other object throws ClassCastException here.
               SettingsWebViewComponent component = (SettingsWebViewComponent) this.generatedComponent();
               // The cast requires a type-0 instance to actually be a SettingsWebViewFragment.
               SettingsWebViewFragment settingsWebViewFragment = (SettingsWebViewFragment) this;
               // Null-checks the component; no members are injected.
               component.getClass();
            }
            break;
         case 1:
            super.onAttach(activity);
            Preconditions.check(componentContext == null || ComponentManager.getBaseContext(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            this.ensureComponentContextRetained();
            if (!this.injected) {
               this.injected = true;
               CheckoutSheetComponent component = (CheckoutSheetComponent) this.generatedComponent();
               ManualCheckoutSheet sheet = (ManualCheckoutSheet) this;
               component.getClass();
            }
            break;
         default:
            super.onAttach(activity);
            Preconditions.check(componentContext == null || ComponentManager.getBaseContext(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
            this.ensureComponentContextBase();
            if (!this.injected) {
               this.injected = true;
               SearchFilterComponent component = (SearchFilterComponent) this.generatedComponent();
               SearchFilterFragment filterFragment = (SearchFilterFragment) this;
               component.getClass();
            }
      }

   }

   @Override
   public final void onAttach(Context context) {
      // On androidx, super.onAttach(Context) calls onAttach(Activity) when the host has an
      // activity. That overload then does the setup first, and the injected check below skips a
      // second lookup.
      super.onAttach(context);
      switch(this.injectionType) {
         case 0:
            this.ensureComponentContextFragment();
            if (!this.injected) {
               this.injected = true;
               SettingsWebViewComponent component = (SettingsWebViewComponent) this.generatedComponent();
               SettingsWebViewFragment settingsWebViewFragment = (SettingsWebViewFragment) this;
               component.getClass();
            }
            break;
         case 1:
            this.ensureComponentContextRetained();
            if (!this.injected) {
               this.injected = true;
               CheckoutSheetComponent component = (CheckoutSheetComponent) this.generatedComponent();
               ManualCheckoutSheet sheet = (ManualCheckoutSheet) this;
               component.getClass();
            }
            break;
         default:
            this.ensureComponentContextBase();
            if (!this.injected) {
               this.injected = true;
               SearchFilterComponent component = (SearchFilterComponent) this.generatedComponent();
               SearchFilterFragment filterFragment = (SearchFilterFragment) this;
               component.getClass();
            }
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater;
      ViewComponentContextWrapper wrapper;
      switch(this.injectionType) {
         case 0:
            inflater = super.onGetLayoutInflater(savedInstanceState);
            wrapper = new ViewComponentContextWrapper(inflater, this);
            return inflater.cloneInContext(wrapper);
         case 1:
            inflater = super.onGetLayoutInflater(savedInstanceState);
            wrapper = new ViewComponentContextWrapper(inflater, this);
            return inflater.cloneInContext(wrapper);
         default:
            inflater = super.onGetLayoutInflater(savedInstanceState);
            wrapper = new ViewComponentContextWrapper(inflater, this);
            return inflater.cloneInContext(wrapper);
      }
   }

   @Override
   public final Context getContext() {
      switch(this.injectionType) {
         case 0:
            // Returns null only when there is no base context and the wrapper was not built over a
            // Hilt context. Otherwise it makes sure the wrapper exists and returns it, so callers
            // never receive the base context itself.
            if (super.getContext() == null && !this.isGeneratedContext) {
               return null;
            } else {
               this.ensureComponentContextFragment();
               return this.componentContext;
            }
         case 1:
            if (super.getContext() == null && !this.isGeneratedContext) {
               return null;
            } else {
               this.ensureComponentContextRetained();
               return this.componentContext;
            }
         default:
            if (super.getContext() == null && !this.isGeneratedContext) {
               return null;
            } else {
               this.ensureComponentContextBase();
               return this.componentContext;
            }
      }
   }

   @Override
   public final Object generatedComponent() {
      switch(this.injectionType) {
         case 1:
            if (this.generatedComponentHolder == null) {
               synchronized(this.componentLock) {
                  if (this.generatedComponentHolder == null) {
                     this.generatedComponentHolder = new ComponentManager(this);
                  }
               }
            }

            // The component itself comes from the ComponentManager on each call; this class caches
            // only the manager.
            return this.generatedComponentHolder.component();
         case 2:
            if (this.generatedComponentHolder == null) {
               synchronized(this.componentLock) {
                  if (this.generatedComponentHolder == null) {
                     this.generatedComponentHolder = new ComponentManager(this);
                  }
               }
            }

            return this.generatedComponentHolder.component();
         default:
            if (this.generatedComponentHolder == null) {
               synchronized(this.componentLock) {
                  if (this.generatedComponentHolder == null) {
                     this.generatedComponentHolder = new ComponentManager(this);
                  }
               }
            }

            return this.generatedComponentHolder.component();
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      switch(this.injectionType) {
         case 0:
            return DefaultViewModelHelper.create(this, super.getDefaultViewModelProviderFactory());
         case 1:
            return DefaultViewModelHelper.create(this, super.getDefaultViewModelProviderFactory());
         default:
            return DefaultViewModelHelper.create(this, super.getDefaultViewModelProviderFactory());
      }
   }

   /**
    * Used by the default type. It builds the wrapper from the base context once and notes whether
    * that context is a Hilt context; a later change of base context does not replace the wrapper.
    */
   public void ensureComponentContextBase() {
      if (this.componentContext == null) {
         // Uses super.getContext because the overridden getContext calls back into this method.
         Context context = super.getContext();
         this.componentContext = new ViewComponentContextWrapper(context, this);
         this.isGeneratedContext = ContextHelper.isHiltContext(super.getContext());
      }

   }

   /**
    * Same steps as ensureComponentContextBase, used by type 1.
    */
   public void ensureComponentContextRetained() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ViewComponentContextWrapper(context, this);
         this.isGeneratedContext = ContextHelper.isHiltContext(super.getContext());
      }

   }

   /**
    * Same steps as ensureComponentContextBase, used by type 0.
    */
   public void ensureComponentContextFragment() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new ViewComponentContextWrapper(context, this);
         this.isGeneratedContext = ContextHelper.isHiltContext(super.getContext());
      }

   }
}
