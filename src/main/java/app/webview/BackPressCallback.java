/*
 * Holds back-press handling state: an enabled flag, a list of callbacks, and a kind code with an
 * owner object that selects behaviour. Only onBackCancelled acts, and only for kind 2. There it
 * treats the owner as a FragmentManager and settles any transaction left in progress when a back
 * gesture is cancelled; onBackStarted does nothing.
 */
package app.webview;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.dispatch2.RunnableTask;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BackPressCallback {
    public final CopyOnWriteArrayList callbacks;
    /**
     * Set by the constructors: true through the (int, Fragment) path, false through the (int,
     * Object) path.
     */
    public boolean enabled;
    public int kind;
    public FunctionReferenceImpl listener;
    public Object owner;

    /**
     * Starts enabled, unlike the (int, Object) constructor, and keeps the fragment as owner.
     */
    public BackPressCallback(int i, Fragment fragment) {
        this(true);
        this.kind = i;
        this.owner = fragment;
    }

    public void onBackCancelled() {
        switch (this.kind) {
            case 2:
                // Level 3 is Log.DEBUG, so the message is written only when the FragmentManager's
                // debug logging is on.
                if (FragmentManager.isLoggingEnabled(3)) {
                    Log.d("FragmentManager", "handleOnBackCancelled. PREDICTIVE_BACK = true fragment manager " + ((FragmentManager) this.owner));
                }
                FragmentManager fragmentManager = (FragmentManager) this.owner;
                // With no op in transition there is nothing to settle, but the field is still
                // cleared below.
                if (fragmentManager.mTransitioningOp != null) {
                    // Marks the op as uncommitted before commitInternal is called on it again
                    // below.
                    fragmentManager.mTransitioningOp.mCommitted = false;
                    RunnableTask task = new RunnableTask(15, fragmentManager);
                    // The runnable list is created on first use so the task can be queued to run
                    // with the commit.
                    if (fragmentManager.mTransitioningOp.mCommitRunnables == null) {
                        fragmentManager.mTransitioningOp.mCommitRunnables = new ArrayList<>();
                    }
                    fragmentManager.mTransitioningOp.mCommitRunnables.add(task);
                    // Commits, runs pending actions, then forces postponed transactions, so the op
                    // executes now instead of staying pending.
                    fragmentManager.mTransitioningOp.commitInternal(false);
                    fragmentManager.execPendingActions(true);
                    fragmentManager.forcePostponedTransactions();
                }
                // Cleared on every kind-2 call so a later gesture starts with no op in progress.
                fragmentManager.mTransitioningOp = null;
                return;
            default:
                return;
        }
    }

    public final void onBackStarted() {
    }

    public BackPressCallback(boolean z) {
        this.enabled = z;
        this.callbacks = new CopyOnWriteArrayList();
    }

    /**
     * Starts disabled; kind and owner pick the behaviour in onBackCancelled.
     */
    public BackPressCallback(int i, Object obj) {
        this(false);
        this.kind = i;
        this.owner = obj;
    }
}
