package app.librarymessage;

import app.recycler.BaseAdapter;

import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import app.repository.LibraryRepository;
import app.util.MessageReadKt;

import session.SessionStorageAdapter;

import app.credentials.SharedPreferenceStorage;

/**
 * List adapter for library messages that marks each message read or unread from stored ids before
 * showing it.
 */
public final class LibraryMessageAdapter extends BaseAdapter {
    public final SharedPreferenceStorage preferenceStorage;
    public final LibraryMessageViewModel viewModel;

    public LibraryMessageAdapter(SharedPreferenceStorage sharedPreferenceStorage, LibraryMessageViewModel viewModel2, LibraryMessageListFragment libraryMessageListFragment) {
        // Only SystemMessageData items are mapped to a delegate; any other item type has no view
        // to bind.
        super(MapsKt.mapOf(new Pair(SystemMessageData.class, new MultiTypeItemAdapter(viewModel2, new SessionStorageAdapter(6, libraryMessageListFragment)))));
        Intrinsics.checkNotNullParameter(viewModel2, "libraryMessageListViewModel");
        this.preferenceStorage = sharedPreferenceStorage;
        this.viewModel = viewModel2;
    }

    /**
     * Fills in read state, timestamp text and accessibility label on each message in place, then
     * submits a copy of the list.
     */
    public final void submitMessages(List<SystemMessageData> list) {
        List list2;
        Intrinsics.checkNotNullParameter(list, "messages");
        ArrayList arrayList = new ArrayList();
        List readMessagesData2 = this.preferenceStorage.getReadMessagesData();
        if (readMessagesData2 != null) {
            list2 = readMessagesData2;
        } else {
            // With no stored read ids every message is treated as unread.
            list2 = EmptyList.INSTANCE;
        }
        for (SystemMessageData next : list) {
            next.setMessageRead(MessageReadKt.isRead(next, list2));
            LibraryMessageViewModel libraryMessageViewModel = this.viewModel;
            libraryMessageViewModel.getClass();
            next.setTimeStampText(LibraryRepository.getSystemMessageText(libraryMessageViewModel.getFormatter(), next));
            String timeStampText = next.getTimeStampText();
            if (timeStampText == null) {
                timeStampText = "";
            }
            Boolean isMessageRead = next.isMessageRead();
            // A null read flag counts as unread for the spoken label.
            boolean booleanValue = isMessageRead != null ? isMessageRead.booleanValue() : false;
            String message = next.getMessage();
            if (message == null) {
                message = "";
            }
            next.setContentDescription(libraryMessageViewModel.buildAccessibleLabel(timeStampText, message, booleanValue));
            arrayList.add(next);
        }
        // Clearing first forces the list to rebind every item
        super.submitList((List) null);
        // A copy is submitted so later edits to the local list cannot change what the adapter
        // diffs against.
        super.submitList(CollectionsKt.toList(arrayList));
    }
}
