/*
 * Returns one value tied to a rating comment dialog fragment, selected by kind. Kinds 0 to 2
 * return three different results from the fragment's W() object, kind 3 returns the fragment's
 * arguments Bundle, and any other kind returns the fragment itself.
 */
package app.ratings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.selsanex.ui.fragments.ratings.RatingCommentDialogFragment;

// Supplies the host activity's view-model plumbing, the fragment's arguments or the fragment itself.
public final class RatingFragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final RatingCommentDialogFragment fragment;

    public RatingFragmentProvider(RatingCommentDialogFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.W().j();
            case 1:
                return this.fragment.W().i();
            case 2:
                return this.fragment.W().h();
            case 3:
                Fragment owner = this.fragment;
                Bundle bundle = owner.K;
                // Missing arguments throw IllegalStateException naming the fragment instead of
                // returning null.
                if (bundle != null) {
                    return bundle;
                }
                throw new IllegalStateException("Fragment " + owner + " has null arguments");
            default:
                return this.fragment;
        }
    }
}
