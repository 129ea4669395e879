package app.feedback;

import android.content.Context;

import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment;

import base.Unit;

import app.dialog.DialogMessage;

import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;

import functions.Callback;

import lang.Checks;

import java.util.List;

/**
 * Observer callbacks for the feedback input screen, chosen by kind.
 */
public final class FeedbackInputCallbacks implements Callback {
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
                // Options that arrive before the adapter is set up fail fast.
                if (feelingsAdapter == null) {
                    Checks.throwUninitializedProperty("feelingsAdapter");
                    throw null;
                }
                feelingsAdapter.submitList(list);
                return Unit.INSTANCE;
            case 1:
                Checks.checkNotNullParameter("it", (Unit) obj);
                // The success destination carries the fixed FEEDBACK_INPUT presenter.
                Presenter presenter = Presenter.FEEDBACK_INPUT;
                Checks.checkNotNullParameter("presenter", presenter);
                ToFeedbackInputSuccess toFeedbackInputSuccess = new ToFeedbackInputSuccess(presenter);
                FragmentUtilsKt.applyFragmentTag(this.fragment, toFeedbackInputSuccess);
                return Unit.INSTANCE;
            default:
                DialogMessage dialogMessage = (DialogMessage) obj;
                Context context = this.fragment.q();
                // With no context, the dialog is skipped silently.
                if (context != null) {
                    Checks.checkNotNull(dialogMessage);
                    ConnectivityHelper.showDialog(context, dialogMessage, null);
                }
                return Unit.INSTANCE;
        }
    }
}
