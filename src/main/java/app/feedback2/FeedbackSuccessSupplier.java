/*
 * A zero-argument function whose result is chosen by the variant given at construction. Variants
 * 0, 1 and 2 return the hosting activity's view-model store, its default creation extras and its
 * default view-model factory; any other value returns the fragment itself.
 */
package app.feedback2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessFragment;

public final class FeedbackSuccessSupplier extends Lambda implements Function0 {
    public final int variant;
    public final FeedbackInputSuccessFragment fragment;

    public FeedbackSuccessSupplier(FeedbackInputSuccessFragment feedbackInputSuccessFragment, int variant) {
        super(0);
        this.variant = variant;
        this.fragment = feedbackInputSuccessFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws when the fragment has no activity, so variants 0 to 2 work only
        // while the fragment is attached.
        switch (variant) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
