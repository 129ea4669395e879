/*
 * Reacts to values observed by the library card screen, with a kind fixed at construction choosing
 * the handler: a new card list, a refresh trigger, a removal result, a refresh result paired with
 * its mode, or a one-off event. Each handler reads the fragment's card view model and binding at
 * call time and returns Unit. Snackbars are built on the binding's root view, so handlers that
 * show one need the view bound.
 */
package app.librarycard;

import android.view.View;

import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import app.account.AnalyticsViewModel;
import app.library.support.ConnectivityHelper;
import app.presentation.ActionRunner;
import app.ui.webview.StatusLevel;
import app.util.NavControllerFinder2;
import kotlin.Pair;

public final class LibraryCardObserver implements Function1 {
  public final int kind;
  public final LibraryCardFragment fragment;

  public LibraryCardObserver(LibraryCardFragment libraryCardFragment, int i) {
    this.kind = i;
    this.fragment = libraryCardFragment;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.kind;
    LibraryCardFragment libraryCardFragment = this.fragment;
    switch (i) {
      case 0:
          List list = (List) obj;
          // A null list fails here rather than reaching setCards.
          Intrinsics.checkNotNull(list);
          libraryCardFragment.setCards(list);
          return kotlin.Unit.INSTANCE;
      case 1:
        // On true the cards the view model already holds are set again; false, or no list yet,
        // does nothing.
        if (((Boolean) obj).booleanValue()) {
            LibraryCardViewModel cardViewModel = libraryCardFragment.getCardViewModel();
            List currentCards = (List) cardViewModel.cards.d();
            if (currentCards != null) {
                libraryCardFragment.setCards(currentCards);
            }
        }
        return kotlin.Unit.INSTANCE;
      case 2:
          Boolean bool = (Boolean) obj;
          // Only a true result reacts: a success snackbar with the view model's subtitle, then
          // O(), hiding the removal progress, and finally passing true to the analytics view
          // model's cardRemoved.
          if (bool.booleanValue()) {
              I1.l_2 bindingBase = libraryCardFragment.binding;
              if (bindingBase == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }
              View view = bindingBase.I;
              Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
              X6.h_2 snackbar = NavControllerFinder2.makeSnackbar(view);
              StatusLevel statusLevel = StatusLevel.SUCCESS;
              NavControllerFinder2.applyMessage(snackbar, libraryCardFragment.getCardViewModel().getSubtitle(), statusLevel);
              snackbar.g();
              libraryCardFragment.O();
              libraryCardFragment.getCardViewModel().hideRemoveProgress();
              ((AnalyticsViewModel) libraryCardFragment.analyticsViewModel.getValue()).cardRemoved.j(bool);
          }
          return kotlin.Unit.INSTANCE;
      case 3:
        Pair pair = (Pair) obj;
        // The pair's first value says whether to show anything; the second, a RefreshMode, picks
        // the text: MANUAL shows the view model's title, any other mode its positive label.
        if (((Boolean) pair.getFirst()).booleanValue()) {
            I1.l_2 refreshBinding = libraryCardFragment.binding;
            if (refreshBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View refreshRoot = refreshBinding.I;
            Intrinsics.checkNotNullExpressionValue(refreshRoot, "getRoot(...)");
            X6.h_2 refreshSnackbar = NavControllerFinder2.makeSnackbar(refreshRoot);
            String refreshMessage = pair.getSecond() == RefreshMode.MANUAL ? libraryCardFragment.getCardViewModel().getTitle() : libraryCardFragment.getCardViewModel().getPositiveLabel();
            StatusLevel refreshLevel = StatusLevel.SUCCESS;
            NavControllerFinder2.applyMessage(refreshSnackbar, refreshMessage, refreshLevel);
            refreshSnackbar.g();
        }
        return kotlin.Unit.INSTANCE;
      default:
          LibraryCardEvent libraryCardEvent = (LibraryCardEvent) obj;
          // A dialog event shows its message through ConnectivityHelper with an ActionRunner of
          // kind 7 holding the fragment and the event.
          if (libraryCardEvent instanceof LibraryCardDialogMessage) {
              ConnectivityHelper.showDialog(libraryCardFragment.X(), ((LibraryCardDialogMessage) libraryCardEvent).message, new ActionRunner(7, libraryCardFragment, libraryCardEvent));
          }
          else {
              // Any event type besides dialog and snackbar messages throws
              // NoWhenBranchMatchedException, so a new event type needs a branch here.
              if (!(libraryCardEvent instanceof LibraryCardSnackbarMessage)) {
                  throw new kotlin.NoWhenBranchMatchedException();
              }
              I1.l_2 eventBinding = libraryCardFragment.binding;
              if (eventBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
              }
              View eventRoot = eventBinding.I;
              Intrinsics.checkNotNullExpressionValue(eventRoot, "getRoot(...)");
              X6.h_2 eventSnackbar = NavControllerFinder2.makeSnackbar(eventRoot);
              // Snackbar events show their message's description at critical level.
              NavControllerFinder2.applyMessage(eventSnackbar, ((LibraryCardSnackbarMessage) libraryCardEvent).message.description, StatusLevel.CRITICAL);
              eventSnackbar.g();
          }
          return kotlin.Unit.INSTANCE;
    }
  }
}
