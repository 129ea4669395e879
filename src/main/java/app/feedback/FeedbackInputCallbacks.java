/*
 * One-argument callbacks bound to the feedback input fragment; the kind given at construction
 * picks the action. The three actions are: hand a new feeling list to the fragment's adapter,
 * navigate to the success destination, or show a message dialog. Each returns Unit.
 */
package app.feedback;

import android.content.Context;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment;

import kotlin.Unit;

import app.dialog.DialogMessage;

import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;


import java.util.List;

public final class FeedbackInputCallbacks implements Function1 {
    public final int kind;
    public final FeedbackInputFragment fragment;

    public FeedbackInputCallbacks(FeedbackInputFragment feedbackInputFragment, int i) {
        this.kind = i;
        this.fragment = feedbackInputFragment;
    }

    @Override // functions.Callback
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                FeelingsAdapter feelingsAdapter = this.fragment.feelingsAdapter;
                // feelingsAdapter must be assigned before the first list arrives; otherwise this
                // throws the uninitialized property exception and the list is not shown.
                if (feelingsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feelingsAdapter");
                    throw null;
                }
                feelingsAdapter.submitList(list);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                Presenter presenter = Presenter.FEEDBACK_INPUT;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                // The success destination always carries FEEDBACK_INPUT as presenter; the incoming
                // Unit only has to be non-null.
                ToFeedbackInputSuccess toFeedbackInputSuccess = new ToFeedbackInputSuccess(presenter);
                FragmentUtilsKt.applyFragmentTag(this.fragment, toFeedbackInputSuccess);
                return Unit.INSTANCE;
            default:
                DialogMessage dialogMessage = (DialogMessage) obj;
                Context context = this.fragment.getContext();
                // Without a context, for example when the fragment is not attached, the dialog is
                // skipped; the message itself must be non-null.
                if (context != null) {
                    Intrinsics.checkNotNull(dialogMessage);
                    ConnectivityHelper.showMessageDialog(context, dialogMessage, null);
                }
                return Unit.INSTANCE;
        }
    }
}
