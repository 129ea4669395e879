/*
 * Handles fragment results sent back to the library card screen, as a Function2 of request key and
 * bundle whose kind is fixed at construction. Kind 0 reacts to an added card by handing a
 * DefaultCardLoader for the card view model to Xa.x.m, marking the pending step ADD_CARD and
 * showing a success snackbar; any other kind calls O() on the fragment when the result says it was
 * dismissed.
 */
package app.librarycard;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.T_2;

import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;

import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class LibraryCardResultListener implements Function2 {
  public final int kind;
  public final LibraryCardFragment fragment;

  public LibraryCardResultListener(LibraryCardFragment libraryCardFragment, int i) {
    this.kind = i;
    this.fragment = libraryCardFragment;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    try {
    int i = this.kind;
    String str = (String) obj;
    Bundle bundle = (Bundle) obj2;
    switch (i) {
      case 0:
          Intrinsics.checkNotNullParameter(str, "<unused var>");
          Intrinsics.checkNotNullParameter(bundle, "bundle");
          // getBoolean gives false for a missing key, so a bundle without isCardAdded changes
          // nothing.
          if (bundle.getBoolean("isCardAdded")) {
              // The calling thread pauses for 10 ms before anything else in this branch runs.
              Thread.sleep(10L);
              LibraryCardFragment libraryCardFragment = this.fragment;
              LibraryCardViewModel viewModel = libraryCardFragment.getCardViewModel();
              Xa.x.m(T_2.h(viewModel), null, null, new DefaultCardLoader(viewModel, null), 3);
              libraryCardFragment.pendingState = LibraryCardStep.ADD_CARD;
              I1.l_2 bindingBase = libraryCardFragment.binding;
              if (bindingBase == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }
              View view = bindingBase.I;
              Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
              ViewUtilsKt.showSnackbar(view, (String) libraryCardFragment.getCardViewModel().cardAddedMessage.getValue(), StatusLevel.SUCCESS, 28);
          }
          return kotlin.Unit.INSTANCE;
      default:
      Intrinsics.checkNotNullParameter(str, "<unused var>");
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // As above, a missing isDismissed key reads as false and leaves the fragment alone.
      if (bundle.getBoolean("isDismissed")) {
        this.fragment.O();
      }
      return kotlin.Unit.INSTANCE;
    }
    } catch (Throwable thrown) {
      // Any throwable, checked or not, leaves unchanged and unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows the checked InterruptedException of Thread.sleep, which invoke cannot declare.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
