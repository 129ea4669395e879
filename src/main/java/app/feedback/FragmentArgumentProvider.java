/*
 * Zero-argument providers bound to the feedback input fragment, chosen by kind. Kinds 0 to 2
 * return the label, title and hint from the fragment's view model, kind 3 returns its arguments
 * bundle, and any other kind returns the fragment itself. Every value is read when invoke is
 * called, not when the provider is built.
 */
package app.feedback;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentProvider extends Lambda implements Function0 {
    public final int kind;
    public final FeedbackInputFragment fragment;

    public FragmentArgumentProvider(FeedbackInputFragment feedbackInputFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = feedbackInputFragment;
    }

    @Override // functions.Provider
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // getViewModel is called on each invoke, so the value comes from the view model
                // the fragment has at that moment.
                return this.fragment.getViewModel().getLabel();
            case 1:
                return this.fragment.getViewModel().getTitle();
            case 2:
                return this.fragment.getViewModel().getHint();
            case 3:
                Fragment owner = this.fragment;
                Bundle bundle = owner.getArguments();
                // A fragment built without arguments fails here with IllegalStateException naming
                // the fragment, instead of returning null.
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + owner + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
