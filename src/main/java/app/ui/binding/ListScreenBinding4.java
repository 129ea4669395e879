/*
 * Binds a list screen to a BaseViewModel: a toolbar, a title, a recycler view, an included
 * confirm-button container and an included loading overlay. onFieldChange handles slots 0 to 6 and
 * turns slot n into dirty bit 1 << n; setViewModel adds bit 128 and invalidateAll sets bit 256.
 * executeBindings copies and clears the bits, re-reads each view-model value whose own bit, 128 or
 * 256 is set, writes the matching views, then flushes the included bindings. Click listeners built
 * in the constructor route back through _internalCallbackOnClick to the view model's cancel, close
 * and confirm methods.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import app.ui.navigation.DismissAction;
import app.base.BaseViewModel;
import app.library.support.ButtonBindingAdapters;
import app.library.support.ViewUtils;
import app.ui.callback.ClickListener;
import app.ui.callback.ItemClickHandler;
import app.library.support.ToolbarBindingAdapters;

public final class ListScreenBinding4 extends ContentFrameBinding implements ItemClickHandler {

    /**
     * Declares the two included layouts in a binding array of 8. The confirm-button container
     * inside index 0 is stored in slot 5, and the loading overlay inside index 3 is stored in slot
     * 4.
     */
    public static final IncludedLayouts includes;
    /**
     * Maps two view ids to slots 6 and 7; the constructor takes slot 7 as the recycler view.
     */
    public static final SparseIntArray viewsWithIds;
    public final ClickListener cancelListener;
    public final ClickListener closeListener;
    public final ClickListener confirmListener;
    /**
     * Guarded by this. Bit n stands for local slot n (0 to 6), 128 for a new view model and 256
     * for a full refresh. The initial -1 is replaced by 256 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        IncludedLayouts hoursPresenter = new IncludedLayouts(8);
        includes = hoursPresenter;
        hoursPresenter.setIncludes(0, new String[]{"custom_screen_confirm_button_container"}, new int[]{5}, new int[]{2131558459});
        hoursPresenter.setIncludes(3, new String[]{"loading_progress_overlay"}, new int[]{4}, new int[]{2131558604});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131361901, 6);
        sparseIntArray.put(2131362555, 7);
    }

    public ListScreenBinding4(View view) {
        // mapBindings walks the inflated tree and fills an 8-element array by the indexes declared
        // in includes and viewsWithIds.
        this(view, ViewDataBinding.mapBindings(null, view, 8, includes, viewsWithIds));
    }

    private ListScreenBinding4(View view, Object[] bindings) {
        super((DataBindingComponent) null, view, (ButtonBinding) bindings[5], (FrameLayout) bindings[3], (LoadingStateBinding2) bindings[4], (RecyclerView) bindings[7], (Toolbar) bindings[1], (TextView) bindings[2]);
        // setContainedBinding makes this binding the include's parent, so the include's rebind
        // requests go through this one. The call runs only when the include was found.
        ViewDataBinding confirmBinding = this.container;
        if (confirmBinding != null) {
            setContainedBinding(confirmBinding);
        }
        // Binding tags left from inflation are cleared once mapBindings has matched them, and
        // setRootTag records this binding on the root view.
        this.frameLayout.setTag((Object) null);
        ViewDataBinding loadingStateBinding = this.contentView;
        if (loadingStateBinding != null) {
            setContainedBinding(loadingStateBinding);
        }
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.toolbar.setTag((Object) null);
        this.titleView.setTag((Object) null);
        setRootTag(view);
        // The ints 3, 1 and 2 are the sourceId values that _internalCallbackOnClick switches on.
        this.confirmListener = new ClickListener((ItemClickHandler) this, 3);
        this.cancelListener = new ClickListener((ItemClickHandler) this, 1);
        this.closeListener = new ClickListener((ItemClickHandler) this, 2);
        // Sets bit 256 so the first pass writes every view, including the listeners that are bound
        // only on a full refresh.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                if (localFieldId == 6) {
                                    LoadingStateBinding2 loadingStateBinding2 = (LoadingStateBinding2) object;
                                    if (fieldId == 0) {
                                        synchronized (this) {
                                            this.dirtyFlags |= 64;
                                            changed = true;
                                        }
                                    }
                                }
                            } else {
                                LiveData liveData = (LiveData) object;
                                if (fieldId == 0) {
                                    synchronized (this) {
                                        this.dirtyFlags |= 32;
                                        changed = true;
                                    }
                                }
                            }
                        } else {
                            LiveData liveData = (LiveData) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    this.dirtyFlags |= 16;
                                    changed = true;
                                }
                            }
                        }
                    } else {
                        LiveData liveData = (LiveData) object;
                        if (fieldId == 0) {
                            synchronized (this) {
                                this.dirtyFlags |= 8;
                                changed = true;
                            }
                        }
                    }
                } else {
                    LiveData liveData = (LiveData) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 4;
                            changed = true;
                        }
                    }
                }
            } else {
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                        changed = true;
                    }
                }
            }
        } else {
            ButtonBinding buttonBinding = (ButtonBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.contentView.setLifecycleOwner(lifecycleOwner);
        this.container.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(BaseViewModel viewModel2) {
        this.viewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        super.notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        if (sourceId == 1) {
            BaseViewModel listScreenViewModel = this.viewModel;
            if (listScreenViewModel != null) {
                listScreenViewModel.onCancel();
            }
        } else if (sourceId != 2) {
            if (sourceId == 3) {
                BaseViewModel listScreenViewModel = this.viewModel;
                if (listScreenViewModel != null) {
                    listScreenViewModel.onConfirm();
                }
            }
        } else {
            BaseViewModel listScreenViewModel = this.viewModel;
            if (listScreenViewModel != null) {
                listScreenViewModel.onClose();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        Integer buttonStyle;
        boolean loading = false;
        String menuDescription;
        String menuTitle;
        boolean menuVisible;
        String title;
        String buttonText;
        Boolean buttonEnabled;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseViewModel listScreenViewModel = this.viewModel;
        // 446 is the union of bits 2, 4, 8, 16, 32, 128 and 256, which the values below depend on;
        // bits 1 and 64, from the included bindings, re-read nothing here. Each inner mask is one
        // LiveData bit plus 384 (128 | 256): 388 for the menu, 386 the title, 392 the button text,
        // 400 loading and 416 button enabled, with 384 alone for the button style.
        if ((446 & flags) != 0) {
            if ((flags & 388) != 0) {
                LiveData menuVisibleData;
                if (listScreenViewModel != null) {
                    // The menu title and description are read without being registered, so only
                    // the isMenuVisible LiveData in slot 2 can trigger this branch on its own.
                    menuDescription = (String) listScreenViewModel.menuDescription.getValue();
                    menuVisibleData = listScreenViewModel.isMenuVisible();
                    menuTitle = (String) listScreenViewModel.menuTitle.getValue();
                } else {
                    menuDescription = null;
                    menuVisibleData = null;
                    menuTitle = null;
                }
                updateLiveDataRegistration(2, menuVisibleData);
                // safeUnbox turns a null Boolean, from a null view model or an unset value, into
                // false.
                menuVisible = ViewDataBinding.safeUnbox(menuVisibleData != null ? (Boolean) menuVisibleData.getValue() : null);
            } else {
                menuDescription = null;
                menuTitle = null;
                menuVisible = false;
            }
            if ((flags & 386) != 0) {
                LiveData titleData = listScreenViewModel != null ? listScreenViewModel.getTitle() : null;
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // The button style is read but never observed, so it updates only with a new view
            // model or a full refresh.
            if ((flags & 384) == 0 || listScreenViewModel == null) {
                buttonStyle = null;
            } else {
                buttonStyle = (Integer) listScreenViewModel.buttonStyle.getValue();
            }
            if ((flags & 392) != 0) {
                LiveData buttonTextData = listScreenViewModel != null ? listScreenViewModel.getButtonText() : null;
                updateLiveDataRegistration(3, buttonTextData);
                if (buttonTextData != null) {
                    buttonText = (String) buttonTextData.getValue();
                } else {
                    buttonText = null;
                }
            } else {
                buttonText = null;
            }
            // Example: a loading change alone gives flags 16. 16 & 446 enters the block, only the
            // 400 test passes, and the single write below is the overlay's visibility.
            if ((flags & 400) != 0) {
                LiveData loadingData = listScreenViewModel != null ? listScreenViewModel.isLoading() : null;
                updateLiveDataRegistration(4, loadingData);
                loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            }
            if ((flags & 416) != 0) {
                LiveData buttonEnabledData = listScreenViewModel != null ? listScreenViewModel.isButtonEnabled() : null;
                updateLiveDataRegistration(5, buttonEnabledData);
                if (buttonEnabledData != null) {
                    buttonEnabled = (Boolean) buttonEnabledData.getValue();
                } else {
                    buttonEnabled = null;
                }
            } else {
                buttonEnabled = null;
            }
        } else {
            buttonStyle = null;
            menuDescription = null;
            menuTitle = null;
            menuVisible = false;
            title = null;
            buttonText = null;
            buttonEnabled = null;
        }
        if ((flags & 392) != 0) {
            this.container.setText(buttonText);
        }
        // The color, the confirm listener and the toolbar's navigation and close listeners do not
        // depend on the view model, so they are set only on a full refresh.
        if ((flags & 256) != 0) {
            this.container.setColorRes(ViewDataBinding.getColorFromResource(getRoot(), 2131099711));
            this.container.setBrand(this.confirmListener);
            this.toolbar.setNavigationOnClickListener(this.cancelListener);
            ToolbarBindingAdapters.setOnCloseClickListener(this.toolbar, this.closeListener);
        }
        if ((flags & 384) != 0) {
            this.container.setIconRes(buttonStyle);
            // The toolbar's dismiss action is bound as CLOSE to the current view model whenever
            // the model changes or a full refresh runs.
            ButtonBindingAdapters.bindDismissAction(this.toolbar, DismissAction.CLOSE, listScreenViewModel, null, null);
        }
        if ((flags & 416) != 0) {
            this.container.setEnabledState(buttonEnabled);
        }
        if ((flags & 400) != 0) {
            ViewUtils.setVisibleOrGone(this.contentView.getRoot(), loading);
        }
        if ((flags & 388) != 0) {
            ToolbarBindingAdapters.bindMenuItem(this.toolbar, menuTitle, menuDescription, menuVisible);
        }
        if ((flags & 386) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The included bindings run their own pending work after the parent's writes on every
        // pass, even when no parent bit was set.
        this.contentView.executePendingBindings();
        this.container.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, because executeBindings flushes
        // both.
        if (this.contentView.hasPendingBindings()) {
            return true;
        }
        if (this.container.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 256 and invalidates both includes, so the next pass
            // redraws the whole screen, nested layouts included.
            this.dirtyFlags = 256;
        }
        this.contentView.invalidateAll();
        this.container.invalidateAll();
        super.requestRebind();
    }
}
