package app.ui.binding;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.SystemMessageData;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.library.support.ViewUtils;
import app.librarymessage.LibraryMessageViewModel;
import app.repository.LibraryRepository;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds a system message row; flags are 1 message data, 2 view model, 4 full rebind.
 */
public final class SystemMessageBinding extends ViewDataBinding {
    public static final int UNSET_FLAG = 0;
    public final TextView messageView;
    public final TextView badgeView;
    public final TextView timeView;

    public long dirtyFlags;
    public SystemMessageData messageData;
    public LibraryMessageViewModel viewModel;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int bindingLocalFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SystemMessageData messageData = this.messageData;
        LibraryMessageViewModel viewModel = this.viewModel;
        String primaryColor = null;
        String message = null;
        int widgetPrimaryColor = 0;
        boolean isMessageVisible = false;
        int severityColor = 0;
        if ((dirtyFlags & 0x7L) != 0L) {
            // Mask 5 means the message data or everything changed, so read state and colors are
            // recomputed.
            long readFlags = dirtyFlags & 0x5L;
            if (readFlags != 0L) {
                Boolean isMessageRead = null;
                if (messageData != null) {
                    message = messageData.getMessage();
                    isMessageRead = messageData.isMessageRead();
                }
                boolean messageRead = ViewDataBinding.safeUnbox(isMessageRead);
                if (readFlags != 0L) {
                    // Bits 0x50 and 0x28 record which branch was taken; no later mask tests them.
                    dirtyFlags |= messageRead ? 0x50L : 0x28L;
                }
                TextView messageView = this.messageView;
                severityColor = messageRead ? ViewDataBinding.getColorFromResource(messageView, 2131099702) :
                        ViewDataBinding.getColorFromResource(messageView, 2131099704);
                widgetPrimaryColor = messageRead ? ViewDataBinding.getColorFromResource(this.timeView, 2131099702) :
                        ViewDataBinding.getColorFromResource(this.timeView, 2131099704);
                // The unread badge shows only while the message is unread; a null read state
                // unboxes to false, so it shows.
                isMessageVisible = !messageRead;
            }
            if ((dirtyFlags & 0x6L) != 0L) {
                Branding systemBranding = null;
                if (viewModel != null) {
                    systemBranding = (Branding) viewModel.branding.getValue();
                }
                if (systemBranding != null) {
                    primaryColor = systemBranding.getPrimaryBrandColor();
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            this.messageView.setTextColor(severityColor);
            TextView messageView = this.messageView;
            Intrinsics.checkNotNullParameter(messageView, "textView");
            Intrinsics.checkNotNullParameter(message, "message");
            // Flag 63 is the compact HTML mode, giving tighter paragraph spacing.
            messageView.setText(Html.fromHtml(message, 63));
            ViewUtils.setVisibleOrGone(this.badgeView, isMessageVisible);
            this.timeView.setTextColor(widgetPrimaryColor);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            // A missing view model or branding passes a null color to the tint.
            ViewUtils.setBackgroundTint(this.badgeView, primaryColor);
        }
        // The time text depends on both the message and the view model, so it reruns on any
        // change.
        if ((dirtyFlags & 0x7L) != 0L) {
            TextView timeView = this.timeView;
            Intrinsics.checkNotNullParameter(timeView, "textView");
            Intrinsics.checkNotNullParameter(messageData, "systemMessageData");
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            timeView.setText(LibraryRepository.getSystemMessageText(viewModel.getFormatter(), messageData));
        }
    }

    public SystemMessageBinding(DataBindingComponent bindingComponent,
            View root, TextView contentView, TextView badgeView,
            TextView timeView) {
        super(bindingComponent, root, 0);
        this.messageView = contentView;
        this.badgeView = badgeView;
        this.timeView = timeView;
    }
}
