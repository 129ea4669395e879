/*
 * Routes one value to the customize-home-screen fragment, and the index fixed at construction
 * chooses how. Indices 0 and 1 both pass a non-null list to updateItems. Index 2 acts only on
 * true: it posts a true live event to the analytics view model, shows a success snackbar on the
 * main activity's root view and then calls f0(false, false). Any other index requires a non-null
 * FontTarget and just calls f0(false, false).
 */
package app.adapter;

import android.view.View;

import com.selsanex.ui.activities.main.MainActivity;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.fonts.FontTarget;

import app.account.AnalyticsViewModel;

import app.library.LiveEventWrapper;

import app.ui.webview.ViewUtilsKt;
import app.ui.webview.StatusLevel;

import kotlin.jvm.internal.Intrinsics;

public final class CustomizeHomeScreenCallback implements Function1 {
  public final int index;
  public final CustomizeHomeScreenFragment fragment;

  public CustomizeHomeScreenCallback(CustomizeHomeScreenFragment fragment, int index) {
    this.index = index;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.index) {
      case 0:
        List it = (List) value;
        CustomizeHomeScreenFragment fragment = this.fragment;
        // checkNotNull throws NullPointerException on a null list, so updateItems never receives
        // null.
        Intrinsics.checkNotNull(it);
        fragment.updateItems(it);
        return Unit.INSTANCE;
      case 1:
        List it2 = (List) value;
        CustomizeHomeScreenFragment fragment2 = this.fragment;
        Intrinsics.checkNotNull(it2);
        fragment2.updateItems(it2);
        return Unit.INSTANCE;
      case 2:
        // A false value does nothing, and the cast throws if the value is not a Boolean.
        if (((Boolean) value).booleanValue()) {
          CustomizeHomeScreenFragment fragment3 = this.fragment;
          ((AnalyticsViewModel) fragment3.analyticsViewModel.getValue()).liveEvents.post(new LiveEventWrapper(Boolean.TRUE));
          // The cast throws ClassCastException unless W() returns a MainActivity.
          View it3 = ((MainActivity) fragment3.W()).getBinding().root;
          Intrinsics.checkNotNullExpressionValue(it3, "getRoot(...)");
          ViewUtilsKt.showNeutralSnackbar(it3, (String) fragment3.getViewModel().successMessage.getValue(), StatusLevel.SUCCESS, 28);
          fragment3.f0(false, false);
        }
        return Unit.INSTANCE;
      default:
        FontTarget it4 = (FontTarget) value;
        Intrinsics.checkNotNullParameter(it4, "it");
        this.fragment.f0(false, false);
        return Unit.INSTANCE;
    }
  }
}
