/*
 * Implements the message-row callback by navigating from the fragment held in target to the tapped
 * message's detail screen.
 */
package session;

import androidx.fragment.app.Fragment;

import app.librarymessage.ToLibraryMessageDetail;
import app.library.support.FragmentUtilsKt;

import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.helpers.Presenter;

import kotlin.jvm.internal.Intrinsics;

import providers.Callback;

/**
 * The library-message list's row callback (kind 6): a tapped message opens its detail screen with
 * the list as presenter. It is the project role of the merged app.ui.navigationrail
 * SessionStorageAdapter, whose other roles are copies of library internals that stay out.
 */
public final class SessionStorageAdapter implements Callback {
    public final int kind;
    /**
     * Untyped, yet onSystemMessageData casts it to Fragment, so a non-fragment target throws
     * ClassCastException on the first tap.
     */
    public final Object target;

    public SessionStorageAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Target is the library-message list fragment. */
    @Override
    public void onSystemMessageData(Object obj) {
        SystemMessageData model = (SystemMessageData) obj;
        // A null message throws before any navigation starts.
        Intrinsics.checkNotNullParameter(model, "model");
        // The presenter is fixed to the message list whatever fragment the target is.
        Presenter presenter = Presenter.LIBRARY_MESSAGES_LIST;
        FragmentUtilsKt.applyFragmentTag((Fragment) this.target, new ToLibraryMessageDetail(model, presenter));
    }
}
