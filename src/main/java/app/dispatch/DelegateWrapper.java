package app.dispatch;

import kotlin.jvm.functions.Function1;

import app.runtime.KeyHolder;
import kotlin.jvm.internal.Lambda;


import app.presentation.Handler2;

import app.splash.SplashFlowHandler;

import app.home.Observer;

import app.eventsfilter.EventsFilterHandler;

import app.explore.Converter;

import app.ui.webview.LambdaAdapter;

import app.searchfilter.SearchFilterEventHandler;

import app.onboarding2.ForgotPasswordHandler;

import app.settings.items.SettingsListTransform;

import feedback.Presenter2;

import login.Provider;

import app.search.DashboardDataSource;
import app.search.ListDataSource;

import app.repository.Repository;

import app.core.ItemKey;

/**
 * Wraps one target and forwards calls to it, with kind choosing the cast. Equality and hashing go
 * through the target, so two wrappers around the same target count as equal.
 */
public final class DelegateWrapper implements androidx.lifecycle.Observer, KeyHolder {
  // Selects which concrete target type this wrapper forwards to.
  public final int kind;
  public final ItemKey target;

  /**
   * The target must be an instance of the type that the given kind selects. Otherwise b and getKey
   * throw ClassCastException on first use.
   */
  public DelegateWrapper(Function1 target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * This one-argument form always uses kind 12, so the handler passed in must be a Lambda.
   */
  public DelegateWrapper(Function1 handler) {
    this.kind = 12;
    this.target = (Lambda) handler;
  }

  /**
   * Forwards value to the target's invoke. Any kind outside 0 to 22, including negative ones,
   * falls to the default and is treated as SettingsListTransform.
   */
  @Override
  public final void onChanged(Object value) {
    // The cast per case only checks the stored target's type. Each branch makes the same invoke
    // call.
    switch (this.kind) {
      case 0:
        ((UiActionHandler) this.target).invoke(value);
        return;
      case 1:
        ((Handler2) this.target).invoke(value);
        return;
      case 2:
        ((UiActionHandler) this.target).invoke(value);
        return;
      case 3:
        ((SplashFlowHandler) this.target).invoke(value);
        return;
      case 4:
        ((UiActionHandler) this.target).invoke(value);
        return;
      case 5:
        ((Presenter2) this.target).invoke(value);
        return;
      case 6:
        ((UiActionHandler) this.target).invoke(value);
        return;
      case 7:
        ((UiActionHandler) this.target).invoke(value);
        return;
      case 8:
        ((UiActionHandler) this.target).invoke(value);
        return;
      case 9:
        ((UiActionHandler) this.target).invoke(value);
        return;
      case 10:
        ((UiActionHandler) this.target).invoke(value);
        return;
      case 11:
        ((Observer) this.target).invoke(value);
        return;
      // The target is stored as a Lambda, so it is cast back to Callback before invoking.
      case 12:
        ((Function1) ((Lambda) this.target)).invoke(value);
        return;
      case 13:
        ((EventsFilterHandler) this.target).invoke(value);
        return;
      case 14:
        ((Converter) this.target).invoke(value);
        return;
      case 15:
        ((UiActionHandler) this.target).invoke(value);
        return;
      case 16:
        ((LambdaAdapter) this.target).invoke(value);
        return;
      case 17:
        ((Repository) this.target).invoke(value);
        return;
      case 18:
        ((ListDataSource) this.target).invoke(value);
        return;
      case 19:
        ((DashboardDataSource) this.target).invoke(value);
        return;
      case 20:
        ((SearchFilterEventHandler) this.target).invoke(value);
        return;
      case 21:
        ((ForgotPasswordHandler) this.target).invoke(value);
        return;
      case 22:
        ((Provider) this.target).invoke(value);
        return;
      default:
        ((SettingsListTransform) this.target).invoke(value);
        return;
    }
  }

  /**
   * Returns the target itself as the key. The default case has the same cast rule as b.
   */
  @Override
  public final ItemKey getKey() {
    switch (this.kind) {
      case 0:
        return (UiActionHandler) this.target;
      case 1:
        return (Handler2) this.target;
      case 2:
        return (UiActionHandler) this.target;
      case 3:
        return (SplashFlowHandler) this.target;
      case 4:
        return (UiActionHandler) this.target;
      case 5:
        return (Presenter2) this.target;
      case 6:
        return (UiActionHandler) this.target;
      case 7:
        return (UiActionHandler) this.target;
      case 8:
        return (UiActionHandler) this.target;
      case 9:
        return (UiActionHandler) this.target;
      case 10:
        return (UiActionHandler) this.target;
      case 11:
        return (Observer) this.target;
      case 12:
        return (Lambda) this.target;
      case 13:
        return (EventsFilterHandler) this.target;
      case 14:
        return (Converter) this.target;
      case 15:
        return (UiActionHandler) this.target;
      case 16:
        return (LambdaAdapter) this.target;
      case 17:
        return (Repository) this.target;
      case 18:
        return (ListDataSource) this.target;
      case 19:
        return (DashboardDataSource) this.target;
      case 20:
        return (SearchFilterEventHandler) this.target;
      case 21:
        return (ForgotPasswordHandler) this.target;
      case 22:
        return (Provider) this.target;
      default:
        return (SettingsListTransform) this.target;
    }
  }

  /**
   * Equal only to objects that are both androidx.lifecycle.Observer and KeyHolder and whose getKey() equals this target.
   * Any such object can match, not just another DelegateWrapper.
   */
  @Override
  public final boolean equals(Object other) {
    // Every case runs the same test, so equality is decided by the target's own equals.
    switch (this.kind) {
      case 0:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((UiActionHandler) this.target).equals(((KeyHolder) other).getKey());
      case 1:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((Handler2) this.target).equals(((KeyHolder) other).getKey());
      case 2:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((UiActionHandler) this.target).equals(((KeyHolder) other).getKey());
      case 3:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((SplashFlowHandler) this.target).equals(((KeyHolder) other).getKey());
      case 4:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((UiActionHandler) this.target).equals(((KeyHolder) other).getKey());
      case 5:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((Presenter2) this.target).equals(((KeyHolder) other).getKey());
      case 6:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((UiActionHandler) this.target).equals(((KeyHolder) other).getKey());
      case 7:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((UiActionHandler) this.target).equals(((KeyHolder) other).getKey());
      case 8:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((UiActionHandler) this.target).equals(((KeyHolder) other).getKey());
      case 9:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((UiActionHandler) this.target).equals(((KeyHolder) other).getKey());
      case 10:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((UiActionHandler) this.target).equals(((KeyHolder) other).getKey());
      case 11:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((Observer) this.target).equals(((KeyHolder) other).getKey());
      case 12:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((Lambda) this.target).equals(((KeyHolder) other).getKey());
      case 13:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((EventsFilterHandler) this.target).equals(((KeyHolder) other).getKey());
      case 14:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((Converter) this.target).equals(((KeyHolder) other).getKey());
      case 15:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((UiActionHandler) this.target).equals(((KeyHolder) other).getKey());
      case 16:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((LambdaAdapter) this.target).equals(((KeyHolder) other).getKey());
      case 17:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((Repository) this.target).equals(((KeyHolder) other).getKey());
      case 18:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((ListDataSource) this.target).equals(((KeyHolder) other).getKey());
      case 19:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((DashboardDataSource) this.target).equals(((KeyHolder) other).getKey());
      case 20:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((SearchFilterEventHandler) this.target).equals(((KeyHolder) other).getKey());
      case 21:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((ForgotPasswordHandler) this.target).equals(((KeyHolder) other).getKey());
      case 22:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((Provider) this.target).equals(((KeyHolder) other).getKey());
      default:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof KeyHolder) && ((SettingsListTransform) this.target).equals(((KeyHolder) other).getKey());
    }
  }

  /**
   * Hashes the same object that equals compares, keeping hashCode consistent with equals.
   */
  @Override
  public final int hashCode() {
    switch (this.kind) {
      case 0:
        return getKey().hashCode();
      case 1:
        return getKey().hashCode();
      case 2:
        return getKey().hashCode();
      case 3:
        return getKey().hashCode();
      case 4:
        return getKey().hashCode();
      case 5:
        return getKey().hashCode();
      case 6:
        return getKey().hashCode();
      case 7:
        return getKey().hashCode();
      case 8:
        return getKey().hashCode();
      case 9:
        return getKey().hashCode();
      case 10:
        return getKey().hashCode();
      case 11:
        return getKey().hashCode();
      // getKey() returns this same target for kind 12, so this gives the same value as the other
      // cases.
      case 12:
        return ((Lambda) this.target).hashCode();
      case 13:
        return getKey().hashCode();
      case 14:
        return getKey().hashCode();
      case 15:
        return getKey().hashCode();
      case 16:
        return getKey().hashCode();
      case 17:
        return getKey().hashCode();
      case 18:
        return getKey().hashCode();
      case 19:
        return getKey().hashCode();
      case 20:
        return getKey().hashCode();
      case 21:
        return getKey().hashCode();
      case 22:
        return getKey().hashCode();
      default:
        return getKey().hashCode();
    }
  }
}
