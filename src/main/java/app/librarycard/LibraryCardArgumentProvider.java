/*
 * Supplies, by a kind fixed at construction, what a library card fragment hands to lazily built
 * view models and arguments: the host activity's ViewModelStore, creation extras or factory, or
 * the fragment's arguments bundle. Any other kind returns the fragment itself, and each invoke
 * reads the fragment anew.
 */
package app.librarycard;

import android.os.Bundle;

import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LibraryCardArgumentProvider extends Lambda implements Function0 {
  public final int kind;
  public final LibraryCardFragment fragment;

  public LibraryCardArgumentProvider(LibraryCardFragment libraryCardFragment, int i) {
    // Arity zero matches Function0, whose invoke takes no arguments.
    super(0);
    this.kind = i;
    this.fragment = libraryCardFragment;
  }

  @Override
  public final Object invoke() {
    LibraryCardFragment libraryCardFragment = this.fragment;
    switch (this.kind) {
      case 0:
        return libraryCardFragment.requireActivity().getViewModelStore();
      case 1:
        return libraryCardFragment.requireActivity().getDefaultViewModelCreationExtras();
      case 2:
        return libraryCardFragment.requireActivity().getDefaultViewModelProviderFactory();
      case 3:
        Bundle bundle = libraryCardFragment.getArguments();
        if (bundle != null) {
          return bundle;
        }
        // Arguments are required here, so a fragment built without setArguments fails on first
        // use.
        throw new IllegalStateException("Fragment " + libraryCardFragment + " has null arguments");
      default:
        return libraryCardFragment;
    }
  }
}
