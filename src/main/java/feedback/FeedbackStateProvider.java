/*
 * Supplies values for the fragment's view model on demand, chosen by type. Types 0, 1 and 2 return
 * the host activity's ViewModelStore, default creation extras and default factory, which scopes
 * the view model to the activity. Any other type returns the fragment itself.
 */
package feedback;

import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/* Lazily supplies the values the fragment's view model needs, chosen by type. */
public final class FeedbackStateProvider extends Lambda implements Function0 {
  public final int type;
  public final FeedbackListFragment fragment;

  public FeedbackStateProvider(FeedbackListFragment feedbackListFragment, int i) {
    super(0);
    this.type = i;
    fragment = feedbackListFragment;
  }

  @Override
  public Object invoke() {
    switch (type) {
      case 0:
        FeedbackListFragment feedbackListFragment = fragment;
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // must only be invoked while it is.
        return feedbackListFragment.requireActivity().getViewModelStore();
      case 1:
        FeedbackListFragment feedbackListFragment2 = fragment;
        return feedbackListFragment2.requireActivity().getDefaultViewModelCreationExtras();
      case 2:
        FeedbackListFragment feedbackListFragment3 = fragment;
        return feedbackListFragment3.requireActivity().getDefaultViewModelProviderFactory();
      default:
        return fragment;
    }
  }
}
