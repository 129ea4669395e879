/*
 * Handles the library card screen's clicks, with a kind fixed at construction choosing the action:
 * add a card, ask to log out, or reset the fragment. Adding goes to the add-card destination
 * through ToAddCardDirections unless the card list is full, when a critical snackbar shows the
 * view model's limit message instead.
 */
package app.librarycard;

import android.view.View;

import com.selsanex.helpers.Presenter;
import com.selsanex.network.apicalls.login.NavigationTransition;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import app.library.LibraryStartup;
import app.library.support.FragmentUtilsKt;
import app.navigation.DispatchFunction;
import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;

public final class LibraryCardClickHandler implements View.OnClickListener {
  public final int kind;
  public final LibraryCardFragment fragment;

  public LibraryCardClickHandler(LibraryCardFragment libraryCardFragment, int i) {
    this.kind = i;
    this.fragment = libraryCardFragment;
  }

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    LibraryCardFragment libraryCardFragment = this.fragment;
    boolean z = true;

    switch (i) {
      case 0:
          LibraryCardViewModel cardViewModel = libraryCardFragment.getCardViewModel();
          List list = (List) cardViewModel.cards.d();
          // A list not yet loaded counts as zero cards, so adding is allowed then; for example
          // seven cards still navigate while eight show the snackbar.
          int size = list != null ? list.size() : 0;
          // At most eight cards can be added.
          if (size >= 8) {
              z = false;
          }
          if (z) {
              NavigationTransition navigationTransition = NavigationTransition.FROM_LIBRARY_CARD;
              Presenter presenter = Presenter.LIBRARY_CARD;
              Intrinsics.checkNotNullParameter(presenter, "presenter");
              Intrinsics.checkNotNullParameter(navigationTransition, "from");
              // The directions carry presenter LIBRARY_CARD and origin FROM_LIBRARY_CARD as the
              // presenter and from arguments.
              FragmentUtilsKt.applyFragmentTag(libraryCardFragment, new ToAddCardDirections(presenter, navigationTransition));
          }
          else {
              I1.l_2 bindingBase = libraryCardFragment.binding;
              // A null binding throws UninitializedPropertyAccessException, so this path needs the
              // view bound; the throw null after it is never reached.
              if (bindingBase == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }
              View rootView = bindingBase.I;
              Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
              ViewUtilsKt.showSnackbar(rootView, (String) libraryCardFragment.getCardViewModel().maxCardsMessage.getValue(), StatusLevel.CRITICAL, 28);
          }
          break;
      case 1:
          LibraryStartup libraryStartup = libraryCardFragment.logoutUtility;
          // logoutUtility must be set before the click; the dialog gets the fragment's X() value
          // and a DispatchFunction of kind 19 holding the fragment.
          if (libraryStartup != null) {
              libraryStartup.showDialog(libraryCardFragment.X(), new DispatchFunction(19, libraryCardFragment));
          }
          else {
              Intrinsics.throwUninitializedPropertyAccessException("logoutUtility");
              throw null;
          }
          break;
      default:
      // Any kind other than 0 and 1 resets the fragment.
      FragmentUtilsKt.resetFragment(libraryCardFragment);
    }
  }
}
