/*
 * Binds the comment form to a RatingViewModel: the toolbar title, hint, button tint and label come
 * from the view model, the input field shows the comment LiveData and writes edits back through
 * textWatcher, and the submit button is enabled from canSubmit. _internalCallbackOnClick builds a
 * comment request from the view model and posts it. The constructor maps the layout into 25 slots
 * and calls invalidateAll last, so the first executeBindings sees every field set. Changes in the
 * two observed LiveData arrive through onFieldChange and set dirty bits, and executeBindings then
 * updates only the views those bits cover.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingUtil;
import com.selsanex.R;

import adapters.BindingAdapters;
import app.ui.callback.ItemClickHandler;
import app.ui.callback.ClickListener;
import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.core.datamodels.requestmodel.CommentRequest;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import app.ui.navigation.DismissAction;
import app.ratings.PostCommentCoroutineKt;
import app.ratings.RatingViewModel;
import app.strings2.ErrorStringKey;
import app.strings2.LocalizableError;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;

public final class CommentFormBinding extends SettingsBindingBase implements ItemClickHandler {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created with this binding as handler and id 1; it is attached to the button only on a full
     * bind (bit 16).
     */
    public final ClickListener clickListener;
    /**
     * Pushes the field's current text into the view model's comment data, and does nothing while
     * no view model is set; it is attached once, on a full bind.
     */
    public final InverseBindingListener textWatcher;
    public final MaterialButton button;
    // The form's views under the names its dialog uses (the base's inputField, counterText,
    // helperText and bottomAppBar), and the progress bar of a post.
    public final TextInputEditText commentInput;
    public final TextView characterCount;
    public final TextView errorMessage;
    public final CommentsLinkBinding selsanexComments;
    public final ProgressBar progressBar;
    /**
     * Bit 1 means the comment LiveData changed, bit 2 means canSubmit changed, and bits 8 and 16
     * (full invalidate) cover everything read from the view model; executeBindings tests unions of
     * these: 24 = 16|8, 25 = 16|8|1, 26 = 16|8|2, 27 = all four.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131361850, 7);
        sViewsWithIds.put(2131361901, 6);
        sViewsWithIds.put(2131361975, 8);
        sViewsWithIds.put(2131362039, 12);
        sViewsWithIds.put(2131362077, 14);
        sViewsWithIds.put(2131362095, 21);
        sViewsWithIds.put(2131362246, 11);
        sViewsWithIds.put(2131362253, 10);
        sViewsWithIds.put(2131362540, 9);
        sViewsWithIds.put(2131362543, 5);
        sViewsWithIds.put(2131362544, 16);
        sViewsWithIds.put(2131362547, 15);
        sViewsWithIds.put(2131362548, 17);
        sViewsWithIds.put(2131362722, 19);
        sViewsWithIds.put(2131362746, 13);
        sViewsWithIds.put(2131362803, 23);
        sViewsWithIds.put(2131362804, 22);
        sViewsWithIds.put(2131362805, 20);
        sViewsWithIds.put(2131362806, 24);
        sViewsWithIds.put(2131362842, 18);
    }

    public CommentFormBinding(View view0) {
        // mapBindings fills a 25-slot array from the layout, with sViewsWithIds placing the views
        // that carry ids; the private constructor then hands those slots to the base.
        this(view0, ViewDataBinding.mapBindings(null, view0, 25, null, sViewsWithIds));
    }

    private CommentFormBinding(View view0, Object[] bindings) {
        // The slot order decides which view becomes which base field; slot 5, if present, is bound
        // as a nested CommentsLinkBinding, otherwise null is passed in its place.
        super(null, view0,
                ((Toolbar) bindings[1]),
                ((TextView) bindings[14]),
                ((TextView) bindings[21]),
                ((ImageView) bindings[11]),
                ((ImageView) bindings[10]),
                bindings[5] != null
                        ? CommentsLinkBinding.bind((View) bindings[5])
                        : null,
                ((TextView) bindings[17]),
                ((MaterialButton) bindings[4]),
                ((TextInputEditText) bindings[3]),
                ((TextView) bindings[13]),
                ((SwitchCompat) bindings[23]),
                ((TextView) bindings[24]),
                ((AppCompatRatingBar) bindings[18]),
                ((RelativeLayout) bindings[2]));
        this.textWatcher = () -> { if (viewModel != null) viewModel.getCommentData().setValue(String.valueOf(inputField.getText())); };
        this.button = (MaterialButton) bindings[4];
        this.commentInput = this.inputField;
        this.characterCount = this.counterText;
        this.errorMessage = this.helperText;
        this.selsanexComments = this.bottomAppBar;
        // findViewById returns null when the layout has no view with that id, so progressBar can
        // be null.
        this.progressBar = view0.findViewById(R.id.comment_progress);
        this.dirtyFlags = -1;
        this.toolbar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.button.setTag(null);
        this.inputField.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(view0);
        this.clickListener = new ClickListener(this, 1);
        // This must come last: it requests the first bind, which reads clickListener and
        // textWatcher.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object observable, int var) {
        // Ids match the slots given to updateLiveDataRegistration in executeBindings, 0 for the
        // comment LiveData and 1 for canSubmit; any other id is not handled.
        switch(id) {
            case 0: {
                return this.onChangeComment(((MutableLiveData) observable), var);
            }
            case 1: {
                return this.onChangeCanSubmit(((LiveData) observable), var);
            }
        }
        return false;
    }

    private boolean onChangeComment(MutableLiveData observable, int var) {
        // Only field id 0, the whole-value change a LiveData reports, counts; returning true tells
        // the base a rebind is needed.
        switch(var) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCanSubmit(LiveData observable, int var) {
        switch(var) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int arg1) {
        // With no view model the click does nothing.
        RatingViewModel ratingViewModel0 = this.viewModel;
        if(ratingViewModel0 != null) {
            ShelfRowItem shelfRowItem0 = (ShelfRowItem)ratingViewModel0.shelfRowItemData.getValue();
            ShelfItem shelfItem0;
            String metadataId;
            CommentRequest commentRequest0;
            // A comment can only be posted for an item that has a metadata id.
            if(shelfRowItem0 != null && (shelfItem0 = shelfRowItem0.getShelfItem()) != null
                    && (metadataId = shelfItem0.getMetadataId()) != null) {
                // The signed-in patron's id is sent as a string, as the request takes it; the comment may
                // still be null here.
                commentRequest0 = new CommentRequest(metadataId, ratingViewModel0.getUserId(), ((String)ratingViewModel0.getComment().getValue()));
            }
            else {
                commentRequest0 = null;
            }
            // A missing row item, shelf item or metadata id posts nothing; an unknown-load error
            // event is raised on the view model instead.
            if(commentRequest0 == null) {
                ratingViewModel0.errorEvent.setValue(new LocalizableError(ErrorStringKey.UNKNOWN_LOAD_ERROR.getKey(), 6, null));
                return;
            }
            PostCommentCoroutineKt.launchPostComment(ratingViewModel0, commentRequest0);
        }
    }

    @Override
    public final void executeBindings() {
        String s;
        String s1;
        String v;
        Integer integer0;
        int v5;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        RatingViewModel ratingViewModel0 = this.viewModel;
        boolean v3 = false;
        // Worked example: after invalidateAll, dirtyFlags = 16, which passes every mask here, so
        // every value is read and every view block below runs. After only the comment changes,
        // dirtyFlags = 1: 1 & 27 ≠ 0, but 1 & 24 = 0 and 1 & 26 = 0, so only the comment is read
        // and only the field text and count are updated.
        if((27L & dirtyFlags) != 0x0L) {
            // Title, hint, tint colour and debounce are read only for bit 8 or 16 with a view
            // model present; otherwise they stay null or 0, and they are applied only under that
            // same mask.
            if((dirtyFlags & 24L) == 0x0L || ratingViewModel0 == null) {
                s = null;
                v5 = 0;
                s1 = null;
                integer0 = null;
            }
            else {
                String s2 = (String)ratingViewModel0.activityTitle.getValue();
                String s3 = (String)ratingViewModel0.messageHint.getValue();
                integer0 = (Integer)ratingViewModel0.buttonColor.getValue();
                v5 = ratingViewModel0.debounce;
                s1 = s2;
                s = s3;
            }
            if((dirtyFlags & 25L) == 0x0L) {
                v = null;
            }
            else {
                LiveData c_20 = ratingViewModel0 == null ? null : ratingViewModel0.getComment();
                // Re-registering slot 0 on each such pass moves the observer to the current view
                // model's comment LiveData, which is what routes its later changes to
                // onChangeComment.
                this.updateLiveDataRegistration(0, c_20);
                v = c_20 == null ? null : ((String)c_20.getValue());
            }
            if((dirtyFlags & 26L) != 0x0L) {
                LiveData c_21 = ratingViewModel0 == null ? null : ratingViewModel0.canSubmit;
                this.updateLiveDataRegistration(1, c_21);
                Boolean boolean0 = null;
                if(c_21 != null) {
                    boolean0 = (Boolean)c_21.getValue();
                }
                // safeUnbox turns a null canSubmit, or a missing view model, into false, so the
                // button stays disabled until the view model reports true.
                v3 = ViewDataBinding.safeUnbox(boolean0);
            }
        }
        else {
            v = null;
            v5 = 0;
            s = null;
            s1 = null;
            integer0 = null;
        }
        if((dirtyFlags & 24L) != 0x0L) {
            this.toolbar.setTitle(s1);
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, ratingViewModel0, null, null);
            MaterialButton materialButton0 = this.button;
            // The tint is given the view model's buttonColor along with a colour read from the
            // layout's resources as a second value.
            ViewUtils.setBackgroundTint(materialButton0, integer0, ViewDataBinding.getColorFromResource(materialButton0, 2131099711));
            this.inputField.setHint(s);
            if (ratingViewModel0 != null) this.button.setText(ratingViewModel0.getReviewSubmitLabel());
            BindingAdapters.bindDebounce(this.inputField, v5);
        }
        // Only a full invalidate (bit 16) attaches the heading role, the click listener and the
        // text watcher, so they are not attached again on each data change.
        if((dirtyFlags & 16L) != 0x0L) {
            ViewUtils.markTitleAsHeading(this.toolbar);
            this.button.setOnClickListener(this.clickListener);
            BindingAdapters.bindTextWatcher(this.inputField, this.textWatcher);
        }
        if((dirtyFlags & 26L) != 0x0L) {
            this.button.setEnabled(v3);
        }
        if((dirtyFlags & 25L) != 0x0L) {
            // TextViewBindingAdapter.setText skips the update when the text already matches, so
            // the watcher's own write-back does not keep rewriting the field.
            TextViewBindingAdapter.setText(this.inputField, v);
            // The character count follows the comment the field has handed back.
            this.characterCount.setText(String.valueOf(v == null ? 0 : v.length()));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x10;
        }
        this.requestRebind();
    }

    public static CommentFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates comment_form; DataBindingUtil returns the binding that was built for that
        // layout.
        return DataBindingUtil.inflate(inflater, R.layout.comment_form, root, attachToRoot);
    }
}
