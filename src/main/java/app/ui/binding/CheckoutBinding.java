/*
 * Binds the checkout scanner screen to a CheckoutScannerViewModel. The constructor maps ten views,
 * including the included progress overlay binding at index 5. This binding passes the lifecycle
 * owner and invalidation to that overlay, counts its pending changes as its own, and runs its
 * pending bindings at the end of every executeBindings. Four LiveData fields are observed through
 * slots 0 to 3 and turned into dirty bits by onFieldChange, and executeBindings writes only the
 * views those bits touch. showStatus and onScreenEvent let the screen write the status line and
 * overlay directly; their values stay until a pass covering the same view.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;

import app.checkout.CheckoutScannerViewModel;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ConnectivityHelper;
import app.library.support.ViewStyleUtils;
import app.library.support.ViewUtils;
import app.library.DisplayItem;
import app.library.DisplayLoading;
import app.library.EmptyShelves;
import com.selsanex.R;
import app.ui.navigation.DismissAction;

public final class CheckoutBinding extends CameraPreviewBinding2 {
    public CheckoutBinding(View root) {
        // 10 slots: the includes table fills index 5 with the progress overlay's binding, viewIds
        // places four views found by id at 6 to 9, and tagged views fill the rest.
        this(root, mapBindings(null, root, 10, includes, viewIds));
    }

    private CheckoutBinding(View root, Object[] bindings) {
        // Indices 4, 2, 3, 7 and 1 are the action button, status text, fallback button, preview
        // and toolbar, in the base constructor's order.
        super(null, root, (MaterialButton) bindings[4], (TextView) bindings[2], (MaterialButton) bindings[3], (PreviewView) bindings[7], (Toolbar) bindings[1]);
        rootView = root;
        View container = (View) bindings[8];
        Guideline cameraGuide = (Guideline) bindings[9];
        View cardHolder = (View) bindings[6];
        actionButton.setTag(null);
        statusText.setTag(null);
        fallbackButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The included layout's binding comes from the mapping, and setContainedBinding makes this
        // binding its container.
        progressLayout = (ProgressOverlayBinding2) bindings[5];
        if (progressLayout != null) {
            setContainedBinding(progressLayout);
        }
        toolbar.setTag(null);
        setRootTag(root);
        // dirtyFlags starts at -1, so this first pass binds every view.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int field, Object value, int tag) {
        // Slots 0 to 3 map to bits 1, 2, 4 and 8. Only an index of 0 counts; anything else returns
        // false without marking.
        switch (field) {
            case 0: {
                LiveData actionLabelData = (LiveData) value;
                if (tag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                LiveData progressData = (LiveData) value;
                if (tag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                LiveData fallbackLabelData = (LiveData) value;
                if (tag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                LiveData buttonStyleData = (LiveData) value;
                if (tag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The included overlay is given the same owner so its own LiveData is observed with this
        // screen's lifecycle.
        progressLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        // The flags are copied and cleared together under the lock, so a change arriving during
        // this pass sets a fresh bit and leads to another rebind.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CheckoutScannerViewModel viewModel = this.viewModel;
        String buttonLabel;
        String toolbarTitle;
        String statusLabel;
        Object state;
        String resetText;
        int buttonStyle;

        // Bits 0x01-0x08 follow the observed LiveData fields, 0x10 the view model, 0x20 a full rebind
        if ((localDirtyFlags & 63L) != 0) {
            // 49 is bit 1 plus bits 16 and 32. Each mask below likewise joins one field's bit with
            // 48, so a new view model or invalidateAll refreshes every part.
            if ((localDirtyFlags & 49L) != 0) {
                LiveData actionLabelData;
                if (viewModel != null) {
                    actionLabelData = viewModel.actionButtonLabel;
                } else {
                    actionLabelData = null;
                }
                updateLiveDataRegistration(0, actionLabelData);
                if (actionLabelData != null) {
                    buttonLabel = (String) actionLabelData.getValue();
                } else {
                    buttonLabel = null;
                }
            } else {
                buttonLabel = null;
            }
            // The toolbar title and status message are read without registration. A change to them
            // alone sets no bit and shows only after bit 16 or 32. A null view model gives null
            // for both.
            if ((localDirtyFlags & 48L) != 0 && viewModel != null) {
                toolbarTitle = (String) viewModel.toolbarTitle.getValue();
                statusLabel = (String) viewModel.statusMessage.getValue();
            } else {
                toolbarTitle = null;
                statusLabel = null;
            }
            if ((localDirtyFlags & 50L) != 0) {
                LiveData progressData;
                if (viewModel != null) {
                    progressData = viewModel.progressState;
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(1, progressData);
                if (progressData != null) {
                    // The overlay state stays an Object here and is cast to DisplayItem only when
                    // handed to progressLayout.
                    state = progressData.getValue();
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
            if ((localDirtyFlags & 52L) != 0) {
                LiveData fallbackLabelData;
                if (viewModel != null) {
                    fallbackLabelData = viewModel.fallbackButtonLabel;
                } else {
                    fallbackLabelData = null;
                }
                updateLiveDataRegistration(2, fallbackLabelData);
                if (fallbackLabelData != null) {
                    resetText = (String) fallbackLabelData.getValue();
                } else {
                    resetText = null;
                }
            } else {
                resetText = null;
            }
            if ((localDirtyFlags & 56L) != 0) {
                LiveData buttonStyleData;
                if (viewModel != null) {
                    buttonStyleData = viewModel.buttonStyle;
                } else {
                    buttonStyleData = null;
                }
                updateLiveDataRegistration(3, buttonStyleData);
                Integer styleValue;
                if (buttonStyleData != null) {
                    styleValue = (Integer) buttonStyleData.getValue();
                } else {
                    styleValue = null;
                }
                // A null style value binds as 0. For example, a buttonStyle change sets bit 8 in
                // onFieldChange. The next pass has 8 & 56 non-zero, so only this block and the two
                // style calls below run, and the other views keep their values.
                if (styleValue != null) {
                    buttonStyle = styleValue;
                } else {
                    buttonStyle = 0;
                }
            } else {
                buttonStyle = 0;
            }
        } else {
            buttonLabel = null;
            toolbarTitle = null;
            statusLabel = null;
            state = null;
            resetText = null;
            buttonStyle = 0;
        }
        if ((localDirtyFlags & 49L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, buttonLabel);
        }
        if ((localDirtyFlags & 56L) != 0) {
            // The one style value drives both the action button's look and the fallback button's
            // enabled state.
            ViewStyleUtils.applyButtonStyle(actionButton, buttonStyle, false);
            ViewStyleUtils.applyEnabledState(fallbackButton, buttonStyle);
        }
        if ((localDirtyFlags & 48L) != 0) {
            if (SDK_INT >= 4) {
                this.statusText.setContentDescription(statusLabel);
            }
            TextViewBindingAdapter.setText(this.statusText, statusLabel);
            this.toolbar.setTitle(toolbarTitle);
            // The dismiss action CLOSE is bound to the toolbar with the view model passed along.
            // This happens again whenever bit 16 or 32 is set.
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, viewModel, null, null);
        }
        if ((localDirtyFlags & 32L) != 0) {
            // Only a full rebind (bit 32) checks connectivity here: the status line is shown when
            // offline and hidden when connected. It is checked again only on the next full rebind
            // or showStatus call.
            ViewUtils.setVisibleOrGone(this.statusText, !ConnectivityHelper.isConnected(rootView.getContext()));
            ViewUtils.markTitleAsHeading(this.toolbar);
            Toolbar toolbar = this.toolbar;
            // The navigation icon's tint comes from a color resource resolved through the toolbar.
            ViewUtils.tintNavigationIcon(toolbar, getColorFromResource(toolbar, 2131099712));
        }
        if ((localDirtyFlags & 52L) != 0) {
            TextViewBindingAdapter.setText(fallbackButton, resetText);
        }
        if ((localDirtyFlags & 50L) != 0) {
            progressLayout.setViewModel((DisplayItem) state);
        }
        // This runs on every pass, even with no bit of this binding set, so the overlay's own
        // pending changes are applied along with the parent's.
        progressLayout.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the included overlay counts as pending here too.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 32 is part of every mask executeBindings tests, so this refreshes every view, and
            // the overlay is invalidated as well.
            dirtyFlags = 32L;
        }
        progressLayout.invalidateAll();
        requestRebind();
    }

    public static final IncludedLayouts includes = new IncludedLayouts(10);
    public static final SparseIntArray viewIds;

    static {
        // At layout index 0, the include tagged checkout_progress_bar fills binding slot 5 with
        // the given layout resource.
        includes.setIncludes(0, new String[]{"checkout_progress_bar"}, new int[]{5}, new int[]{2131558436});
        viewIds = new SparseIntArray();
        // Views found by id go to indices 6 to 9, which the constructor reads as the card holder,
        // preview, container and guideline.
        viewIds.put(2131362812, 6);
        viewIds.put(2131362529, 7);
        viewIds.put(2131361948, 8);
        viewIds.put(2131361984, 9);
    }

    public final ProgressOverlayBinding2 progressLayout;
    /** The layout's root, whose context the status line's connection check uses. */
    private final View rootView;
    public long dirtyFlags = -1L;

    public static CheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.checkout_scanner, root, attachToRoot);
    }

    /** The finish button (the action button), which closes the screen. */
    public MaterialButton getCloseButton() {
        return actionButton;
    }

    /** The items button (the second button): how many items are checked out. */
    public MaterialButton getItemsCountButton() {
        return fallbackButton;
    }

    /**
     * A lookup's message (an unknown barcode, a refused one) shows on the status line, where the
     * binding puts the screen's status; none gives the line back to the connection status.
     */
    public void showStatus(app.feedback.CheckoutErrorMessage message) {
        // With no message, the line falls back to the view model's status message, or to null when
        // there is no view model. For example, a message "Unknown barcode" shows that text and
        // keeps the line visible even when online; null while online restores the status text and
        // hides the line.
        String text = message != null ? message.getMessage() : viewModel != null ? (String) viewModel.statusMessage.getValue() : null;
        TextViewBindingAdapter.setText(statusText, text);
        statusText.setContentDescription(text);
        ViewUtils.setVisibleOrGone(statusText, message != null || !ConnectivityHelper.isConnected(rootView.getContext()));
    }

    /** The progress overlay follows a screen's state: a DisplayItem as it is, a flag as loading or not. */
    public void onScreenEvent(Object state) {
        if (state instanceof DisplayItem) {
            progressLayout.setViewModel((DisplayItem) state);
        } else {
            // FALSE, null and any object that is neither a DisplayItem nor Boolean.TRUE all show
            // EmptyShelves.
            progressLayout.setViewModel(Boolean.TRUE.equals(state) ? DisplayLoading.INSTANCE : EmptyShelves.INSTANCE);
        }
    }
}
