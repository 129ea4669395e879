/*
 * Fills the saved-search action buttons' labels and content descriptions from the
 * SavedSearchViewModel, and routes each button's click to _internalCallbackOnClick through a
 * numbered ClickListener; that method then acts on the SavedSearchFragment2 held in
 * searchViewModel. The constructor maps the inflated views into a five-slot array, wires the
 * listeners and calls invalidateAll, so the first pass sets texts and listeners together. Bit 4
 * stands for a full rebind.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.ui.callback.ClickListener;
import app.ui.callback.ItemClickHandler;
import app.base.BaseFragment;
import androidx.core.os.BundleKt;
import kotlin.jvm.internal.Intrinsics;
import app.savedsearch.SavedSearchFragment2;
import kotlin.jvm.functions.Function1;
import app.savedsearch.SavedSearchViewModel;
import kotlin.Pair;

import com.selsanex.core.datamodels.SavedSearch;
import com.google.android.material.button.MaterialButton;

public final class SavedSearchItemBinding extends ActionButtonsBinding implements ItemClickHandler {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps one layout view id to slot 4 of the array that mapBindings fills.
        sViewsWithIds.put(2131362634, 4);
    }

    /**
     * Starts at -1, so hasPendingBindings is true from construction; the constructor's
     * invalidateAll then narrows it to 4.
     */
    public long dirtyFlags = -1L;
    public final ClickListener thirdListener;
    public final ClickListener secondListener;
    public final ClickListener firstListener;

    public SavedSearchItemBinding(View view) {
        // mapBindings fills five slots: 0 is the root ConstraintLayout, 1 to 3 are the buttons and
        // 4 is the id-mapped view.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private SavedSearchItemBinding(View view, Object[] objectsArr) {
        // Slot order differs from field order: slot 1 is firstButton, slot 3 is secondButton and
        // slot 2 is thirdButton.
        super(null, view, (MaterialButton) objectsArr[1], (MaterialButton) objectsArr[3],
                (MaterialButton) objectsArr[2]);

        View view2 = (View) objectsArr[4];

        this.firstButton.setTag(null);
        ((ConstraintLayout) objectsArr[0]).setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);

        setRootTag(view);

        // These ids are the viewId values that _internalCallbackOnClick switches on: firstButton
        // gets 1 (dismiss), thirdButton gets 2 (run search) and secondButton gets 3 (remove).
        this.thirdListener = new ClickListener(this, 2);
        this.secondListener = new ClickListener(this, 3);
        this.firstListener = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int field, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int viewId) {
        switch (viewId) {
            case 1:
                BaseFragment baseFragment = searchViewModel;
                if (baseFragment != null) {
                    baseFragment.dismiss();
                    return;
                }
                break;

            case 2:
                SavedSearchFragment2 searchFragment1 = searchViewModel;

                if (searchFragment1 != null) {
                    // Without a saved search the callback is skipped, but the fragment is still
                    // dismissed.
                    final SavedSearch remover = searchFragment1.savedSearch;
                    if (remover != null) {
                        final Function1<? super SavedSearch, kotlin.Unit> projector = searchFragment1.onRunSearch;
                        if (projector == null) {
                            // When onRunSearch was never assigned this throws
                            // UninitializedPropertyAccessException, so the throw below is never
                            // reached.
                            Intrinsics.throwUninitializedPropertyAccessException("onRunSearch");
                            throw null;
                        }
                        projector.invoke(remover);
                    }

                    searchFragment1.dismiss();
                    return;
                }
                break;

            case 3:
                SavedSearchFragment2 searchFragment2 = searchViewModel;

                if (searchFragment2 != null) {
                    final SavedSearch remover = searchFragment2.savedSearch;
                    if (remover != null) {
                        final Function1<? super SavedSearch, kotlin.Unit> projector = searchFragment2.onRemovingSavedSearch;
                        if (projector == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onRemovingSavedSearch");
                            throw null;
                        }
                        projector.invoke(remover);

                        // The result goes to the parent FragmentManager under key
                        // onRemoveSavedSearch with removed set to true. It is sent before dismiss,
                        // and only when a saved search was passed to the callback.
                        androidx.fragment.app.FragmentManager manager = searchFragment2.getParentFragmentManager();

                        Pair[] pairs = new Pair[1];
                        Boolean state = Boolean.TRUE;
                        pairs[0] = new Pair("removed", state);

                        manager.setFragmentResult("onRemoveSavedSearch", BundleKt.bundleOf(pairs));
                    }

                    searchFragment2.dismiss();
                    return;
                }
                break;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing the flags under the lock keeps any bit set during this pass for
            // the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final SavedSearchViewModel viewModel = this.viewModel;
        long textDirty = 6L & flags;
        String n4;
        String n6;
        String n3;
        if (textDirty != 0L && viewModel != null) {
            // These values are read without registering an observer, so changes to them show only
            // after another rebind.
            n4 = (String) viewModel.closeDescription.getValue();
            n6 = (String) viewModel.removeText.getValue();
            n3 = (String) viewModel.runSearchText.getValue();
        } else {
            n4 = null;
            n3 = null;
            n6 = null;
        }

        if (textDirty != 0L) {
            if (ViewDataBinding.SDK_INT >= 4) {
                this.firstButton.setContentDescription(n4);
                this.secondButton.setContentDescription(n6);
                this.thirdButton.setContentDescription(n3);
            }

            TextViewBindingAdapter.setText(this.secondButton, n6);
            TextViewBindingAdapter.setText(this.thirdButton, n3);
        }

        // Listeners are attached only when bit 4 is set, that is on a full invalidation.
        if ((flags & 4L) != 0L) {
            this.firstButton.setOnClickListener(firstListener);
            this.secondButton.setOnClickListener(secondListener);
            this.thirdButton.setOnClickListener(thirdListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both the text mask 6 and the listener check.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
