/*
 * Lets one function-like target act as a LiveData Observer. onChanged forwards each value to the
 * target's invoke, getFunctionDelegate exposes the target, and equals and hashCode are both
 * defined through it. The kind fixed at construction only selects the cast each method applies
 * first: kinds 0, 2, 4, 6 to 10 and 15 cast to UiActionHandler, 1 to Handler2, 3 to
 * SplashFlowHandler, 12 to Lambda, 21 to ForgotPasswordHandler, 22 to Provider, and all others to
 * Function1. Once a cast succeeds, every kind behaves the same way.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Lambda;


import app.presentation.Handler2;

import app.splash.SplashFlowHandler;






import app.onboarding2.ForgotPasswordHandler;



import login.Provider;



import kotlin.Function;

/**
 * Wraps one target and forwards calls to it, with kind choosing the cast. Equality and hashing go
 * through the target, so two wrappers around the same target count as equal.
 * Kinds 13, 16, 19, 20 and the default (events filter, one-off lambdas, search type, search filter,
 * settings list) name handlers of screens not in the build yet: they cast to Function1, as kinds 5,
 * 11, 14, 17 and 18 do.
 */
public final class DelegateWrapper implements androidx.lifecycle.Observer, FunctionAdapter {
  // Selects which concrete target type this wrapper forwards to.
  public final int kind;
  /**
   * Set once in the constructor and never replaced, so the wrapper's identity under equals and
   * hashCode stays fixed.
   */
  public final Function target;

  /**
   * The target must be an instance of the type that the given kind selects. Otherwise b and getFunctionDelegate
   * throw ClassCastException on first use.
   */
  public DelegateWrapper(Function1 target, int kind) {
    this.kind = kind;
    // Nothing is checked here; a mismatch between kind and target type shows up only when one of
    // the methods below casts.
    this.target = target;
  }

  /**
   * Kind 12: if handler is a non-null object that is not a Lambda, the cast throws
   * ClassCastException here, at construction, unlike the other constructor.
   */
  public DelegateWrapper(Function1 handler) {
    this.kind = 12;
    this.target = (Lambda) handler;
  }

  @Override
  public final void onChanged(Object value) {
    // Every case ends in the same invoke call; kind decides only which type the target is cast to
    // first, and so which targets fail with ClassCastException.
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
        ((Function1) this.target).invoke(value);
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
        ((Function1) this.target).invoke(value);
        return;
      case 12:
        ((Function1) ((Lambda) this.target)).invoke(value);
        return;
      case 13:
        ((Function1) this.target).invoke(value);
        return;
      case 14:
        ((Function1) this.target).invoke(value);
        return;
      case 15:
        ((UiActionHandler) this.target).invoke(value);
        return;
      case 16:
        ((Function1) this.target).invoke(value);
        return;
      case 17:
        ((Function1) this.target).invoke(value);
        return;
      case 18:
        ((Function1) this.target).invoke(value);
        return;
      case 19:
        ((Function1) this.target).invoke(value);
        return;
      case 20:
        ((Function1) this.target).invoke(value);
        return;
      case 21:
        ((ForgotPasswordHandler) this.target).invoke(value);
        return;
      case 22:
        ((Provider) this.target).invoke(value);
        return;
      default:
        ((Function1) this.target).invoke(value);
        return;
    }
  }

  @Override
  public final Function getFunctionDelegate() {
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
        return (Function1) this.target;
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
        return (Function1) this.target;
      case 12:
        // The Lambda cast still returns the same object the constructor stored.
        return (Lambda) this.target;
      case 13:
        return (Function1) this.target;
      case 14:
        return (Function1) this.target;
      case 15:
        return (UiActionHandler) this.target;
      case 16:
        return (Function1) this.target;
      case 17:
        return (Function1) this.target;
      case 18:
        return (Function1) this.target;
      case 19:
        return (Function1) this.target;
      case 20:
        return (Function1) this.target;
      case 21:
        return (ForgotPasswordHandler) this.target;
      case 22:
        return (Provider) this.target;
      default:
        return (Function1) this.target;
    }
  }

  /**
   * Equal only to objects that are both androidx.lifecycle.Observer and FunctionAdapter and whose getFunctionDelegate() equals this target.
   * Any such object can match, not just another DelegateWrapper.
   */
  @Override
  public final boolean equals(Object other) {
    switch (this.kind) {
      case 0:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((UiActionHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 1:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Handler2) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 2:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((UiActionHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 3:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((SplashFlowHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 4:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((UiActionHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 5:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Function1) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 6:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((UiActionHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 7:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((UiActionHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 8:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((UiActionHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 9:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((UiActionHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 10:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((UiActionHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 11:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Function1) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 12:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Lambda) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 13:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Function1) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 14:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Function1) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 15:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((UiActionHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 16:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Function1) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 17:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Function1) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 18:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Function1) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 19:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Function1) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 20:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Function1) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 21:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((ForgotPasswordHandler) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      case 22:
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Provider) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
      default:
        // Out-of-range kinds compare through the Function1 cast.
        return (other instanceof androidx.lifecycle.Observer) && (other instanceof FunctionAdapter) && ((Function1) this.target).equals(((FunctionAdapter) other).getFunctionDelegate());
    }
  }

  @Override
  public final int hashCode() {
    switch (this.kind) {
      case 0:
        // getFunctionDelegate repeats the kind's cast, so a target of the wrong type throws
        // ClassCastException from hashCode too.
        return getFunctionDelegate().hashCode();
      case 1:
        return getFunctionDelegate().hashCode();
      case 2:
        return getFunctionDelegate().hashCode();
      case 3:
        return getFunctionDelegate().hashCode();
      case 4:
        return getFunctionDelegate().hashCode();
      case 5:
        return getFunctionDelegate().hashCode();
      case 6:
        return getFunctionDelegate().hashCode();
      case 7:
        return getFunctionDelegate().hashCode();
      case 8:
        return getFunctionDelegate().hashCode();
      case 9:
        return getFunctionDelegate().hashCode();
      case 10:
        return getFunctionDelegate().hashCode();
      case 11:
        return getFunctionDelegate().hashCode();
      // getFunctionDelegate() returns this same target for kind 12, so this gives the same value as the other
      // cases.
      case 12:
        return ((Lambda) this.target).hashCode();
      case 13:
        return getFunctionDelegate().hashCode();
      case 14:
        return getFunctionDelegate().hashCode();
      case 15:
        return getFunctionDelegate().hashCode();
      case 16:
        return getFunctionDelegate().hashCode();
      case 17:
        return getFunctionDelegate().hashCode();
      case 18:
        return getFunctionDelegate().hashCode();
      case 19:
        return getFunctionDelegate().hashCode();
      case 20:
        return getFunctionDelegate().hashCode();
      case 21:
        return getFunctionDelegate().hashCode();
      case 22:
        return getFunctionDelegate().hashCode();
      default:
        // Kinds outside 0 to 22 hash their target through the Function1 cast.
        return getFunctionDelegate().hashCode();
    }
  }
}
