/*
 * Handles fragment results for the library message list; each call gets a request key and a result
 * bundle. Kind 0 reacts to a true "isRead" flag: it reloads the read ids from shared preferences,
 * stores them on the fragment and resubmits the current messages so their read markers are worked
 * out again. Any other kind reacts to a true "isDismissed" flag by calling the fragment's
 * onResume. Both kinds return Unit and do nothing when the flag is not set.
 */
package app.librarymessage;

import android.os.Bundle;

import app.library.DisplayItem;
import app.library.ShelvesInfoEvent;
import app.util.BundleHelper;

import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.credentials.SharedPreferenceStorage;

public final class LibraryMessageResultListener implements Function2 {
    public final int kind;
    public final LibraryMessageListFragment fragment;

    public LibraryMessageResultListener(LibraryMessageListFragment libraryMessageListFragment, int i) {
        this.kind = i;
        this.fragment = libraryMessageListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        switch (this.kind) {
            case 0:
                // This branch runs only when getBundleBoolean reports true for the "isRead" entry.
                if (BundleHelper.getBundleBoolean(str, "<unused var>", bundle, "bundle", "isRead")) {
                    LibraryMessageListFragment libraryMessageListFragment = this.fragment;
                    SharedPreferenceStorage sharedPreferenceStorage = libraryMessageListFragment.sharedPreferenceStorage;
                    if (sharedPreferenceStorage != null) {
                        List<String> readMessagesData2 = sharedPreferenceStorage.getReadMessagesData();
                        if (readMessagesData2 == null) {
                            readMessagesData2 = EmptyList.INSTANCE;
                        }
                        // The fragment's savedFilter and readFilter are updated before the list is
                        // resubmitted.
                        libraryMessageListFragment.savedFilter = readMessagesData2;
                        libraryMessageListFragment.readFilter = true;
                        DisplayItem state = (DisplayItem) libraryMessageListFragment.getListViewModel().getState().getValue();
                        // The state holds messages only when it is a ShelvesInfoEvent. For any
                        // other state, including null, an empty list is submitted, which clears
                        // the rows.
                        List list = state instanceof ShelvesInfoEvent ? (List) ((ShelvesInfoEvent) state).value : null;
                        if (list == null) {
                            list = EmptyList.INSTANCE;
                        }
                        LibraryMessageAdapter libraryMessageAdapter = libraryMessageListFragment.libraryMessageListAdapter;
                        if (libraryMessageAdapter != null) {
                            // submitMessages reads the read ids from its own storage again, so the
                            // rows reflect the storage, not savedFilter.
                            libraryMessageAdapter.submitMessages(list);
                        } else {
                            // The storage and the adapter are Kotlin lateinit fields: an
                            // unassigned one throws UninitializedPropertyAccessException, and the
                            // throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("libraryMessageListAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceStorage");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            default:
                if (BundleHelper.getBundleBoolean(str, "<unused var>", bundle, "bundle", "isDismissed")) {
                    // Calls the lifecycle method directly so that whatever onResume refreshes runs
                    // again after the dismissal.
                    this.fragment.onResume();
                }
                return Unit.INSTANCE;
        }
    }
}
