/*
 * Binds a feedback form to a FeedbackViewModel: a title, a text input whose text flows back into
 * the model, a submit button whose enabled and loading states follow LiveData, and a toolbar with
 * a back action. Four LiveData values are observed as local fields 0 to 3, and each change ORs one
 * dirty bit (1, 2, 4 or 8) into mDirtyFlags, while invalidateAll sets bit 32. executeBindings then
 * reads only the values whose masks match before touching the views. Tapping the button builds a
 * FeedbackRequest carrying screen sizes and starts SubmitFeedbackJob in the view model's scope. An
 * included divider binding gets the same lifecycle owner, invalidation and flushing.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.DisplayMetrics;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.InverseBindingListener;
import kotlin.jvm.internal.Intrinsics;
import com.selsanex.core.datamodels.requestmodel.FeedbackRequest;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.ViewDataBinding;
import app.library.DeviceInformationProvider;
import app.feedback.FeedbackFeelingOption;
import app.feedback.FeedbackViewModel;
import app.feedback.SubmitFeedbackJob;
import app.images.LoadingButtonHelper;
import app.ui.callback.ClickListener;
import app.ui.callback.ItemClickHandler;
import app.ui.navigation.DismissAction;
import app.strings2.ErrorStringKey;
import app.strings2.LocalizableError;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import kotlin.text.StringsKt;

public final class FeedbackFormBinding extends ListToolbarBinding3 implements ItemClickHandler {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Two-way path for the input: each text change writes the field's text into
     * getMutableErrorMessage, the same LiveData the click handler reads as the comment; with no
     * model the edit is dropped.
     */
    public final InverseBindingListener inputDelegate = () -> { if (this.model != null) this.model.getMutableErrorMessage().setValue(String.valueOf(FeedbackFormBinding.this.inputField.getText())); };
    /**
     * Pending-binding bits; the constructor's invalidateAll replaces the initial -1 with 32 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final JacketImageBinding mboundView6;
    public final TextView mboundView80;
    public final TextInputEditText inputField;
    /**
     * The one click callback this class creates, tagged with source id 1 and attached to the
     * action button on the first full bind.
     */
    public final ClickListener submitListener;

    static {
        // Ten binding slots: the LinearLayout at slot 2 includes the section divider layout, whose
        // binding is stored in slot 6, and views that have ids but no binding tags get slots 7 to
        // 9.
        IncludedLayouts includes = new IncludedLayouts(10);
        INCLUDES = includes;
        includes.setIncludes(2, new String[]{"item_section_divider"}, new int[]{6}, new int[]{2131558574});
        SparseIntArray viewIdMap = new SparseIntArray();
        VIEW_ID_MAP = viewIdMap;
        viewIdMap.put(2131361901, 7);
        viewIdMap.put(2131362041, 8);
        viewIdMap.put(2131362555, 9);
    }

    public FeedbackFormBinding(View view) {
        // mapBindings walks the view tree once and fills a 10-element array indexed by those
        // slots.
        this(view, ViewDataBinding.mapBindings(null, view, 10, INCLUDES, VIEW_ID_MAP));
    }

    private FeedbackFormBinding(View view, Object[] bindings) {
        // Slots 9, 5 and 1 hold the list, action button and toolbar that the superclass keeps.
        super(null, view, (RecyclerView) bindings[9], (MaterialButton) bindings[5], (Toolbar) bindings[1]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[7];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[8];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        JacketImageBinding labeledDivider = (JacketImageBinding) bindings[6];
        this.mboundView6 = labeledDivider;
        // The contained binding is registered so it rebinds along with this one; a null slot is
        // skipped.
        if (labeledDivider != null) {
            setContainedBinding(labeledDivider);
        }
        TextView textView = (TextView) bindings[3];
        this.mboundView80 = textView;
        // Tags were only needed to find views during mapping, so each bound view's tag is cleared.
        textView.setTag(null);
        TextInputEditText textInputEditText = (TextInputEditText) bindings[4];
        this.inputField = textInputEditText;
        textInputEditText.setTag(null);
        this.actionButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        // invalidateAll schedules the first full bind, which is where this listener and the text
        // watcher get attached.
        this.submitListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Routes change notifications by the local field id given to updateLiveDataRegistration: 0
     * toolbarTitle, 1 getMutableErrorMessage, 2 isSubmitEnabled, 3 isSubmitting; any other id
     * reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelSelectedFeeling((LiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelErrorMessageProvider((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelCanSubmit((LiveData) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeViewModelIsSubmitting((LiveData) object, fieldId);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included divider observes LiveData too, so it needs the same owner to receive
        // updates.
        this.mboundView6.setLifecycleOwner(owner);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Reads the model at tap time; with no model bound, the tap does nothing.
        FeedbackViewModel model = this.model;
        if (model != null) {
            String subject = model.subject;
            // The feeling is read from getCanSubmit. Subject, feeling and comment must all be
            // non-null for a request to be built.
            FeedbackFeelingOption feeling = (FeedbackFeelingOption) model.getCanSubmit().getValue();
            String comment = (String) model.getMutableErrorMessage().getValue();
            FeedbackRequest feedbackRequest;
            if (subject != null && feeling != null && comment != null) {
                DeviceInformationProvider deviceInfo = (DeviceInformationProvider) model.getDeviceInformationProvider();
                DisplayMetrics displayMetrics = deviceInfo.getContext().getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(displayMetrics, "getDisplayMetrics(...)");
                // Example: a 1080 x 2400 screen yields the pixel string "1080 x 2400".
                int widthPixels = displayMetrics.widthPixels;
                int heightPixels = displayMetrics.heightPixels;
                StringBuilder pixelSizeBuilder = new StringBuilder();
                Size size = new Size(widthPixels, heightPixels);
                pixelSizeBuilder.append(size.getWidth());
                pixelSizeBuilder.append(" x ");
                pixelSizeBuilder.append(size.getHeight());
                String pixelSize = pixelSizeBuilder.toString();
                DisplayMetrics densityMetrics = deviceInfo.getContext().getResources().getDisplayMetrics();
                Intrinsics.checkNotNullExpressionValue(densityMetrics, "getDisplayMetrics(...)");
                StringBuilder dpSizeBuilder = new StringBuilder();
                // The int casts truncate. Example: at density 2.75, 1080 / 2.75 = 392.7 and 2400 /
                // 2.75 = 872.7, giving "392 x 872".
                Size dpSizeValue = new Size((int) (((float) densityMetrics.widthPixels) / densityMetrics.density), (int) (((float) densityMetrics.heightPixels) / densityMetrics.density));
                dpSizeBuilder.append(dpSizeValue.getWidth());
                dpSizeBuilder.append(" x ");
                dpSizeBuilder.append(dpSizeValue.getHeight());
                String dpSize = dpSizeBuilder.toString();
                String libraryName = model.getSharedPreferenceStorage().getSelectedLibraryIdentifier();
                // Every occurrence of the placeholder text in the settings URI template is
                // replaced with the stored library identifier, or removed when none is stored.
                String settingsLink = StringsKt.replace("catalogapps://libraryName/settings", "libraryName", libraryName == null ? "" : libraryName, false);
                // The request also carries a fixed client identifier string, the feeling's id and
                // a false final flag.
                feedbackRequest = new FeedbackRequest(subject, comment, "CatalogApp/2.15.0 (Android; 1553)", pixelSize, dpSize, settingsLink, feeling.id, Boolean.FALSE);
            } else {
                feedbackRequest = null;
            }
            // Missing input is reported by posting an unknown-load LocalizableError to
            // getMutableDismissAction, and nothing is submitted.
            if (feedbackRequest == null) {
                model.getMutableDismissAction().setValue(new LocalizableError(ErrorStringKey.UNKNOWN_LOAD_ERROR.getKey(), 6, null));
                return;
            }
            // The job is launched in the view model's scope, so its lifetime follows the view
            // model rather than the view.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitFeedbackJob(model, feedbackRequest, null));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // new bits and start another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FeedbackViewModel model = this.model;
        String title;
        int maxLength;
        String comment;
        String toolbarTitle;
        String loadingText;
        boolean submitEnabled;
        String hint;
        Integer buttonColor;
        boolean isSubmitting;
        // 63 is the union of every bit tested here; when none is set, all values fall back to
        // null, 0 or false. Example: only toolbarTitle changed, so dirtyFlags is 1; 49 & 1 passes
        // and every other mask fails, leaving only the toolbar title to be set below.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                LiveData toolbarTitleData = model != null ? model.toolbarTitle : null;
                // Registering as local field 0 routes later changes to
                // onChangeViewModelSelectedFeeling; passing null unregisters any earlier source.
                updateLiveDataRegistration(0, toolbarTitleData);
                if (toolbarTitleData != null) {
                    toolbarTitle = (String) toolbarTitleData.getValue();
                } else {
                    toolbarTitle = null;
                }
            } else {
                toolbarTitle = null;
            }
            if ((dirtyFlags & 56) != 0) {
                LiveData submittingData;
                if (model != null) {
                    loadingText = (String) model.getMessageLazy().getValue();
                    submittingData = model.isSubmitting();
                } else {
                    loadingText = null;
                    submittingData = null;
                }
                updateLiveDataRegistration(3, submittingData);
                // safeUnbox turns a null Boolean into false, so a missing value shows the button
                // as not loading.
                isSubmitting = ViewDataBinding.safeUnbox(submittingData != null ? (Boolean) submittingData.getValue() : null);
            } else {
                loadingText = null;
                isSubmitting = false;
            }
            if ((dirtyFlags & 50) != 0) {
                LiveData commentData = model != null ? model.getMutableErrorMessage() : null;
                updateLiveDataRegistration(1, commentData);
                if (commentData != null) {
                    comment = (String) commentData.getValue();
                } else {
                    comment = null;
                }
            } else {
                comment = null;
            }
            // These values are plain reads, not observed, so they refresh only when bit 16 or 32
            // is set.
            if ((dirtyFlags & 48) != 0 && model != null) {
                title = (String) model.getTitleLazy().getValue();
                buttonColor = (Integer) model.getActionLabelLazy().getValue();
                hint = (String) model.getSubtitleLazy().getValue();
                maxLength = model.getMaxCommentLength();
            } else {
                title = null;
                buttonColor = null;
                hint = null;
                maxLength = 0;
            }
            if ((dirtyFlags & 52) != 0) {
                LiveData enabledData = model != null ? model.isSubmitEnabled() : null;
                updateLiveDataRegistration(2, enabledData);
                // A null enabled value unboxes to false, which leaves the button disabled.
                submitEnabled = ViewDataBinding.safeUnbox(enabledData != null ? (Boolean) enabledData.getValue() : null);
            } else {
                submitEnabled = false;
            }
        } else {
            loadingText = null;
            toolbarTitle = null;
            comment = null;
            title = null;
            buttonColor = null;
            hint = null;
            maxLength = 0;
            isSubmitting = false;
            submitEnabled = false;
        }
        if ((dirtyFlags & 48) != 0) {
            TextViewBindingAdapter.setText(this.mboundView80, title);
            this.inputField.setHint(hint);
            TextViewBindingAdapter.setMaxLength(this.inputField, maxLength);
            MaterialButton button = this.actionButton;
            // The tint call receives the model's color value along with a color resolved from a
            // resource.
            ViewUtils.applyButtonTint(button, buttonColor, ViewDataBinding.getColorFromResource(button, 2131099711));
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.BACK, model, null, null);
        }
        if ((50 & dirtyFlags) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // echoing the user's own input back neither resets it nor loops through the watcher.
            TextViewBindingAdapter.setText(this.inputField, comment);
        }
        // Listeners are attached only on the first full bind
        if ((dirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.inputDelegate);
            this.actionButton.setOnClickListener(this.submitListener);
            ViewUtils.markTitleAsHeading(this.toolbar);
        }
        if ((dirtyFlags & 52) != 0) {
            this.actionButton.setEnabled(submitEnabled);
        }
        if ((56 & dirtyFlags) != 0) {
            LoadingButtonHelper.setLoading(this.actionButton, isSubmitting, loadingText);
        }
        if ((dirtyFlags & 49) != 0) {
            this.toolbar.setTitle(toolbarTitle);
        }
        // The included divider is flushed on every pass, whatever the flags.
        this.mboundView6.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in the included divider also counts, so a flush still reaches it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 32 drops older bits; this is harmless because 32 is in every mask
            // executeBindings tests.
            this.mDirtyFlags = 32;
        }
        this.mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Each handler acts only on fieldId 0, the id a LiveData change arrives with, and sets its bit
     * so that a rebind is scheduled.
     */
    private boolean onChangeViewModelSelectedFeeling(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelErrorMessageProvider(MutableLiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelCanSubmit(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelIsSubmitting(LiveData liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }
}
