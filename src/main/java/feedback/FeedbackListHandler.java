/*
 * Carries out two feedback-list callbacks, chosen by type. Type 0 receives the section model and
 * hands a flat list of rows to the fragment's listAdapter. Any other type receives a tapped
 * FeedbackEntry. An input entry builds a navigation destination and passes it to
 * FragmentUtilsKt.applyFragmentTag; a URL entry opens the link through ConnectivityHelper.
 */
package feedback;

import kotlin.collections.CollectionsKt;
import android.content.Context;

import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment;
import com.selsanex.ui.viewhelpers.SettingsNavigationFlow;

import app.library.LibraryInformationLoader;
import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;

import navigation.Destination;


import kotlin.Unit;

import kotlin.collections.EmptyList;

import adapters.SettingsAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;


import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/* Type 0 shows the feedback sections in the list; any other type handles a chosen feedback entry. */
public final class FeedbackListHandler implements Function1 {
  public final int type;
  public final FeedbackListFragment fragment;

  public FeedbackListHandler(FeedbackListFragment feedbackListFragment, int i) {
    this.type = i;
    fragment = feedbackListFragment;
  }

  @Override
  public Object invoke(Object array) {
    switch (type) {
      case 0:
        FeedbackSectionsModel feedbackSectionsModel = (FeedbackSectionsModel) array;
        FeedbackListFragment feedbackListFragment = fragment;
        SettingsAdapter settingsAdapter = feedbackListFragment.listAdapter;
        // listAdapter must have been set before the first model arrives; otherwise an
        // uninitialized-property exception is thrown.
        if (settingsAdapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
          throw null;
        }
        List items;
        if (feedbackSectionsModel != null) {
          Iterable<FeedbackSection> feedbackSections = feedbackSectionsModel.sections;
          ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(feedbackSections, 10));
          // Each section becomes its header followed by its items. Example: sections with 2 and 1
          // items flatten to 5 rows: h1, a, b, h2, c.
          for (FeedbackSection feedbackSection : feedbackSections) {
            arrayList.add(CollectionsKt.plus(
                (Collection) CollectionsKt.listOf(feedbackSection.header), feedbackSection.items));
          }
          items = CollectionsKt.flatten(arrayList);
        } else {
          // A null model clears the list by submitting an empty one.
          items = EmptyList.INSTANCE;
        }
        settingsAdapter.submitList(items);
        return Unit.INSTANCE;
      default:
        FeedbackEntry feedbackEntry = (FeedbackEntry) array;
        Intrinsics.checkNotNullParameter(feedbackEntry, "navigation");
        if (feedbackEntry instanceof FeedbackInput) {
          FeedbackInput feedbackInput = (FeedbackInput) feedbackEntry;
          String category = feedbackInput.category;
          boolean areEqual = category.equals("suggest_for_purchase");
          String title = feedbackInput.title;
          FeedbackListFragment feedbackListFragment2 = fragment;
          Destination destination = null;
          // Only the "suggest_for_purchase" category can lead to the web view, and only when
          // library information is present and reports suggested purchases enabled. If the
          // information is null the result is false.
          if (areEqual) {
            LicensesViewModel licensesViewModel = (LicensesViewModel) feedbackListFragment2.listViewModel.getValue();
            LibraryInformation libraryInformation = ((LibraryInformationLoader) licensesViewModel.libraryInformationProvider).getLibraryInformation();
            boolean isSuggestedPurchasesEnabled = libraryInformation != null ? libraryInformation.isSuggestedPurchasesEnabled() : false;
            if (isSuggestedPurchasesEnabled) {
              SettingsNavigationFlow flow = SettingsNavigationFlow.SETTINGS_SUGGEST_FOR_PURCHASE;
              Presenter presenter = Presenter.FEEDBACK_LIST;
              Intrinsics.checkNotNullParameter(flow, "link");
              Intrinsics.checkNotNullParameter(presenter, "presenter");
              // The category is passed as the web view's titleKey.
              destination = new ToWebViewAction(presenter, flow, category, title);
            }
          }
          // Every other input, including a suggest-for-purchase category when the feature is off,
          // goes to the feedback input screen.
          if (destination == null) {
            Presenter presenter = Presenter.FEEDBACK_LIST;
            Intrinsics.checkNotNullParameter(presenter, "presenter");
            destination = new ToFeedbackAction(presenter, category, title);
          }
          FragmentUtilsKt.applyFragmentTag(feedbackListFragment2, destination);
        } else {
          // Only FeedbackInput and FeedbackUrl are handled; any other entry type throws
          // NoWhenBranchMatchedException.
          if (!(feedbackEntry instanceof FeedbackUrl)) {
            throw new NoWhenBranchMatchedException();
          }
          Context context = fragment.getContext();
          // When the fragment is detached its context is null, and the URL is silently not opened.
          if (context != null) {
            ConnectivityHelper.openUrl(context, ((FeedbackUrl) feedbackEntry).url);
          }
        }
        return Unit.INSTANCE;
    }
  }
}
