/*
 * Shows library system messages in a RecyclerView list. The constructor registers a single
 * delegate keyed on SystemMessageData; that delegate inflates each row into a
 * LibraryMessageViewHolder and binds the message, the view model and a click handler.
 * submitMessages tags each incoming message with its read state from shared preferences, a
 * formatted timestamp and an accessibility label, then swaps in the new list. Rows are matched by
 * message id and redrawn when equals reports a change.
 */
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

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.AdapterDelegate;
import app.ui.binding.SystemMessageBinding;
import app.ui.webview.ViewUtilsKt;

import clickactions.MessageClickAction;

public final class LibraryMessageAdapter extends BaseAdapter {
    public final SharedPreferenceStorage preferenceStorage;
    public final LibraryMessageViewModel viewModel;

    public LibraryMessageAdapter(SharedPreferenceStorage sharedPreferenceStorage, LibraryMessageViewModel viewModel2, LibraryMessageListFragment libraryMessageListFragment) {
        // The base adapter takes a map from item class to delegate, so only SystemMessageData
        // items have a delegate here. The SessionStorageAdapter of kind 6 wraps the fragment and
        // serves as the row callback.
        super(MapsKt.mapOf(new Pair(SystemMessageData.class, messageRows(viewModel2, new SessionStorageAdapter(6, libraryMessageListFragment)))));
        Intrinsics.checkNotNullParameter(viewModel2, "libraryMessageListViewModel");
        this.preferenceStorage = sharedPreferenceStorage;
        this.viewModel = viewModel2;
    }

    /**
     * The message row: the library-message role (kind 0) of the merged MultiTypeItemAdapter, whose
     * other kinds name the search, shelf and rating rows.
     */
    private static AdapterDelegate messageRows(LibraryMessageViewModel viewModel, SessionStorageAdapter callback) {
        return new AdapterDelegate(SystemMessageData.class, callback) {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
                // Inflates with attachToParent false, because RecyclerView attaches the row
                // itself.
                SystemMessageBinding binding = (SystemMessageBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558548, viewGroup, false, null);
                return new LibraryMessageViewHolder(binding, this.callback, viewModel);
            }

            @Override
            public void bindViewHolder(Object item, RecyclerView.ViewHolder viewHolder) {
                SystemMessageData systemMessageData = (SystemMessageData) item;
                LibraryMessageViewHolder holder = (LibraryMessageViewHolder) viewHolder;
                SystemMessageBinding binding = holder.binding;
                // Each property follows the same steps: set the field, set its dirty bit under the
                // binding's lock, notify observers, then request a rebind. Bits 1 and 2 mark the
                // message and the view model.
                binding.messageData = systemMessageData;
                synchronized (binding) {
                    binding.dirtyFlags |= 1;
                }
                binding.notifyPropertyChanged(92);
                binding.requestRebind();
                binding.viewModel = holder.viewModel;
                synchronized (binding) {
                    binding.dirtyFlags |= 2;
                }
                binding.notifyPropertyChanged(100);
                binding.requestRebind();
                View view = binding.getRoot();
                // Set again on every bind so it refers to the message now shown, not one from a recycled row.
                ViewUtilsKt.setOnClickHandler(view, new MessageClickAction(11, holder, systemMessageData));
                // Applies both pending changes now, so the row is measured with the new message
                // rather than on the next frame.
                binding.executePendingBindings();
            }

            @Override
            public int getLayoutId() {
                return 2131558548;
            }

            @Override
            public boolean areItemsTheSame(Object oldItem, Object newItem) {
                // Identity is the message id, so a message whose text changes is shown as an
                // update, not as a removal plus an insert.
                return Intrinsics.areEqual(((SystemMessageData) oldItem).getId(), ((SystemMessageData) newItem).getId());
            }

            @Override
            public boolean areContentsTheSame(Object oldItem, Object newItem) {
                // Rows with matching ids that are not equal are rebound in place.
                return ((SystemMessageData) oldItem).equals(newItem);
            }
        };
    }

    public final void submitMessages(List<SystemMessageData> list) {
        List list2;
        Intrinsics.checkNotNullParameter(list, "messages");
        ArrayList arrayList = new ArrayList();
        // A null result from storage is treated as "no message read yet".
        List readMessagesData2 = this.preferenceStorage.getReadMessagesData();
        if (readMessagesData2 != null) {
            list2 = readMessagesData2;
        } else {
            list2 = EmptyList.INSTANCE;
        }
        for (SystemMessageData next : list) {
            // The read flag and the texts below are written onto the message objects themselves,
            // so the caller's list sees these changes too.
            next.setMessageRead(MessageReadKt.isRead(next, list2));
            LibraryMessageViewModel libraryMessageViewModel = this.viewModel;
            libraryMessageViewModel.getClass();
            // The timestamp text must be stored first, because the accessibility label below reads
            // it back.
            next.setTimeStampText(LibraryRepository.getSystemMessageText(libraryMessageViewModel.getFormatter(), next));
            String timeStampText = next.getTimeStampText();
            // A null timestamp, message or read flag falls back to "", "" and false, so the label
            // builder always gets non-null values.
            if (timeStampText == null) {
                timeStampText = "";
            }
            Boolean isMessageRead = next.isMessageRead();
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
        // toList gives the adapter its own copy of arrayList.
        super.submitList(CollectionsKt.toList(arrayList));
    }
}
