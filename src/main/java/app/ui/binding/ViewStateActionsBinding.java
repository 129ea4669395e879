/*
 * Shows an empty-state panel (icon, message, subtitle and up to three actions) when the bound
 * DisplayItem is a DisplayEmpty, and hides it otherwise. setViewState and setListener each store a
 * value, set a dirty bit and request a rebind. executeBindings redraws texts and visibilities when
 * the state changed and rewires click handlers when the listener changed; invalidateAll forces
 * both. Each action shows only if its text is non-blank and the DisplayEmpty's actionStyle matches
 * it.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selsanex.ui.viewhelpers.LinearLayoutButton;
import com.google.android.material.button.MaterialButton;

import app.images.ViewActionListener;
import app.images.ViewClickForwarder;
import app.library.ActionStyle;
import app.library.DisplayEmpty;
import app.library.DisplayItem;
import app.ui.webview.ViewUtilsKt;
import app.util.StringUtils;

public final class ViewStateActionsBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;
    public final LinearLayoutButton linkButton;
    public final TextView messageText;
    public final MaterialButton secondaryButton;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final ScrollView scrollContainer;

    public ViewActionListener listener;
    public DisplayItem viewState;
    /**
     * Bits: 0x1 view state, 0x2 listener, 0x4 full invalidate; read and cleared under synchronized
     * (this).
     */
    public long dirtyFlags;

    public ViewStateActionsBinding(View rootView) {
        // Seven tagged slots, with no includes and no id lookups.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 7, null, null));
    }

    private ViewStateActionsBinding(View rootView, Object[] raw) {
        super(null, rootView, 0);
        // Overwritten with 0x4 by invalidateAll at the end.
        this.dirtyFlags = -1L;
        MaterialButton materialButton = (MaterialButton) raw[4];
        this.primaryButton = materialButton;
        // Each captured view has its binding tag cleared once it is stored.
        materialButton.setTag(null);
        LinearLayoutButton linearLayoutButton = (LinearLayoutButton) raw[6];
        this.linkButton = linearLayoutButton;
        linearLayoutButton.setTag(null);
        TextView textView = (TextView) raw[3];
        this.messageText = textView;
        textView.setTag(null);
        MaterialButton materialButton2 = (MaterialButton) raw[5];
        this.secondaryButton = materialButton2;
        materialButton2.setTag(null);
        TextView textView2 = (TextView) raw[2];
        this.subtitleText = textView2;
        textView2.setTag(null);
        ImageView imageView = (ImageView) raw[1];
        this.iconView = imageView;
        imageView.setTag(null);
        ScrollView scrollView = (ScrollView) raw[0];
        this.scrollContainer = scrollView;
        scrollView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int localFieldValue) {
        return false;
    }

    public final void setListener(ViewActionListener viewActionListener) {
        this.listener = viewActionListener;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    public final void setViewState(DisplayItem displayItem) {
        this.viewState = displayItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(101);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long rawFlags;
        synchronized (this) {
            rawFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DisplayItem ui = this.viewState;
        final ViewActionListener action = this.listener;

        // Mask 6 reacts to the listener or a full invalidate, and mask 5 to the state or a full
        // invalidate. For example, setListener alone (0x2) rewires clicks but leaves texts
        // untouched.
        final long actionFlags = rawFlags & 6L;
        final long uiFlags = rawFlags & 5L;

        if (uiFlags != 0L) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.primaryButton, "<this>");
            // viewState must be non-null whenever this block runs, including the first pass after
            // invalidateAll. A non-DisplayEmpty state is accepted and yields null texts and gone
            // views.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ui, "viewState");
            boolean isEmpty = ui instanceof DisplayEmpty;
            DisplayEmpty empty1 = isEmpty ? (DisplayEmpty) ui : null;
            // Visibility 8 is View.GONE and 0 is View.VISIBLE. The primary button shows only with
            // non-blank text and actionStyle BUTTON; actionText "Try again" with style LINK leaves
            // it gone while the link button shows instead.
            this.primaryButton.setText(empty1 != null ? empty1.actionText : null);
            CharSequence c = this.primaryButton.getText();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(c, "getText(...)");
            int v2 = kotlin.text.StringsKt.isBlank(c) ? 8 : 0;
            if (v2 == 0) {
                DisplayEmpty empty2 = isEmpty ? (DisplayEmpty) ui : null;
                ActionStyle teal = empty2 != null ? empty2.actionStyle : null;
                v2 = (teal == ActionStyle.BUTTON) ? 0 : 8;
            }
            this.primaryButton.setVisibility(v2);

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.linkButton, "<this>");
            // the link text goes into the first TextView child of the link button
            View linkChild = null;
            int childIndex = 0;
            while (childIndex < this.linkButton.getChildCount()) {
                View child = this.linkButton.getChildAt(childIndex);
                childIndex++;
                if (child == null) {
                    // A null child stops the search with an IndexOutOfBoundsException.
                    throw new IndexOutOfBoundsException();
                }
                if (child instanceof TextView) {
                    linkChild = child;
                    break;
                }
            }
            TextView linkTarget = linkChild instanceof TextView ? (TextView) linkChild : null;
            DisplayEmpty empty3 = isEmpty ? (DisplayEmpty) ui : null;
            String text = empty3 != null ? empty3.actionText : null;
            if (linkTarget != null) {
                // If the link button has no TextView child the text is dropped, but the visibility
                // below is still computed from it.
                linkTarget.setText(text);
            }
            int v3 = 0;
            // The link shows only for a non-null, non-blank actionText whose style is LINK.
            if (text == null || kotlin.text.StringsKt.isBlank(text)) {
                v3 = 8;
            }
            if (v3 == 0) {
                DisplayEmpty empty4 = isEmpty ? (DisplayEmpty) ui : null;
                ActionStyle teal2 = empty4 != null ? empty4.actionStyle : null;
                if (teal2 == ActionStyle.LINK) {
                    v3 = 0;
                } else {
                    v3 = 8;
                }
            }
            this.linkButton.setVisibility(v3);

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.messageText, "textView");
            DisplayEmpty empty5 = isEmpty ? (DisplayEmpty) ui : null;
            String text2 = empty5 != null ? empty5.label : null;
            this.messageText.setText(text2);
            // The message is gone unless StringUtils.isNotBlank accepts the label.
            this.messageText.setVisibility(!StringUtils.isNotBlank(text2) ? 8 : 0);

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.secondaryButton, "<this>");
            DisplayEmpty empty6 = isEmpty ? (DisplayEmpty) ui : null;
            // Uses actionValue for its text but the same BUTTON style check as the primary, so
            // both buttons depend on the style together, each still gated on its own text.
            this.secondaryButton.setText(empty6 != null ? empty6.actionValue : null);
            CharSequence secondaryText = this.secondaryButton.getText();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(secondaryText, "getText(...)");
            int v4 = kotlin.text.StringsKt.isBlank(secondaryText) ? 8 : 0;
            if (v4 == 0) {
                DisplayEmpty empty7 = isEmpty ? (DisplayEmpty) ui : null;
                ActionStyle teal3 = empty7 != null ? empty7.actionStyle : null;
                v4 = (teal3 == ActionStyle.BUTTON) ? 0 : 8;
            }
            this.secondaryButton.setVisibility(v4);

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.subtitleText, "textView");
            DisplayEmpty empty8 = isEmpty ? (DisplayEmpty) ui : null;
            String text3 = empty8 != null ? empty8.description : null;
            this.subtitleText.setText(text3);
            // Same rule as the message, applied to the description.
            this.subtitleText.setVisibility(!StringUtils.isNotBlank(text3) ? 8 : 0);

            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.iconView, "imageView");
            DisplayEmpty empty9 = isEmpty ? (DisplayEmpty) ui : null;
            Integer iconId = empty9 != null ? empty9.icon : null;
            Drawable drawable = null;
            // A null icon clears any drawable left from an earlier state.
            if (iconId != null) {
                Context context = this.iconView.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // The resource id is resolved with the icon view's own context.
                drawable = context.getDrawable(iconId.intValue());
            }
            this.iconView.setImageDrawable(drawable);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.scrollContainer, "viewGroup");
            // The whole scroll container's visibility follows whether the state is a DisplayEmpty,
            // as ViewUtilsKt.visibilityOf maps it.
            this.scrollContainer.setVisibility(ViewUtilsKt.visibilityOf(isEmpty));
        }

        if (actionFlags != 0L) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.primaryButton, "<this>");
            // The primary and link buttons get forwarders built with 0, the secondary with 1, each
            // wrapping the current listener.
            ViewUtilsKt.setOnClickHandler(this.primaryButton, new ViewClickForwarder(action, 0));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.linkButton, "<this>");
            ViewUtilsKt.setOnClickHandler(this.linkButton, new ViewClickForwarder(action, 0));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.secondaryButton, "<this>");
            ViewUtilsKt.setOnClickHandler(this.secondaryButton, new ViewClickForwarder(action, 1));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any dirty bit remains.
            if (this.dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: 0x4 alone already selects both blocks.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}
