/*
 * Wraps an input connection so that content committed by an input method becomes a clip payload
 * offered to the edit text before the wrapped connection sees it. The content info is wrapped,
 * read permission is requested when flagged, and a ClipData is built from the description and
 * content URI. The built payload goes to ViewTagStore.performCommit. The wrapped connection gets
 * the call only when the permission request fails or performCommit leaves a non-null result.
 */
package app.input;

import app.content.ClipBuilder;
import app.content.ContentBuilder;
import app.content.ContentPayload;
import app.content.ViewTagStore;
import app.holder.TaggedHolder;
import app.selection.MemberSelectionCallback;

import cmac.FilterCallbackWrapper;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.AppCompatEditText;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final MemberSelectionCallback editText;

    public ContentCommitConnection(InputConnection target, MemberSelectionCallback editText) {
        // Passing false means the target is fixed; the platform wrapper rejects a later setTarget
        // call.
        super(target, false);
        this.editText = editText;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        TaggedHolder taggedHolder = null;
        if (inputContentInfo != null) {
            FilterCallbackWrapper wrapper = new FilterCallbackWrapper(13, inputContentInfo);
            taggedHolder = new TaggedHolder(13, wrapper);
        }
        MemberSelectionCallback editText = this.editText;
        Bundle metadata = bundle;
        // Bit 1 is the platform's grant-read-URI-permission flag, and only then is permission
        // requested before the content is read.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((FilterCallbackWrapper) taggedHolder.target).content).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // On failure nothing is inserted here; the unchanged arguments pass to the wrapped
                // connection.
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((FilterCallbackWrapper) taggedHolder.target).content;
            if (bundle == null) {
                metadata = new Bundle();
            } else {
                // The caller's bundle is copied, not changed, before the content info is added
                // under the extra key. Without the flag, metadata stays the caller's bundle as
                // passed.
                metadata = new Bundle(bundle);
            }
            metadata.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        }
        ClipData clipData = new ClipData(((InputContentInfo) ((FilterCallbackWrapper) taggedHolder.target).content).getDescription(), new ClipData.Item(((InputContentInfo) ((FilterCallbackWrapper) taggedHolder.target).content).getContentUri()));
        ContentBuilder holderToUse;
        // API 31 and later build through TaggedHolder, while older releases fill a ClipBuilder
        // directly; both use source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            holderToUse = new TaggedHolder(clipData, 2);
        } else {
            ClipBuilder clipBuilder = new ClipBuilder();
            holderToUse = clipBuilder;
            clipBuilder.clip = clipData;
            clipBuilder.source = 2;
        }
        holderToUse.setLinkUri(((InputContentInfo) ((FilterCallbackWrapper) taggedHolder.target).content).getLinkUri());
        holderToUse.setExtras(metadata);
        ContentPayload build = holderToUse.build();
        // A null result from performCommit counts as handled and returns true. Any other result
        // sends the original arguments to the wrapped connection.
        return ViewTagStore.performCommit((AppCompatEditText) editText.view, build) == null || super.commitContent(inputContentInfo, flags, bundle);
    }
}
