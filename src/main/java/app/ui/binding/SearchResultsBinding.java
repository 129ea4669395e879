/*
 * Binds a search results screen. Four LiveData from the search view model (display state, summary
 * text, summary description and pagination state), plus a loading flag, drive a summary label, a
 * tag list, a controls container and an included pagination-controls binding. Each LiveData is
 * registered at its own slot when read, so a change reaches onFieldChange, which sets that
 * source's bit (1, 2, 8 or 0x10). setLoading sets 0x20 and invalidateAll sets 0x80.
 * executeBindings masks each read and view update so only affected parts rerun, and it pushes
 * pagination state into the included binding and flushes it in the same pass.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.library.DisplayItem;
import app.search.SearchResultsState;
import search.SearchViewModel;
import app.library.support.ComponentBinder;
import app.library.support.FlexBindingAdapters;
import app.library.support.ViewUtils;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

public final class SearchResultsBinding extends BaseResultsBinding {
    /**
     * Declares eight binding slots; inside the view at slot 1, the included
     * search_pagination_controls layout fills slot 3.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(8);
    public static final SparseIntArray indexByViewId;

    static {
        includes.setIncludes(1, new String[]{"search_pagination_controls"}, new int[]{3}, new int[]{2131558691});
        indexByViewId = new SparseIntArray();
        // Four layout view ids map to slots 4 to 7, matching the constructor's casts.
        indexByViewId.put(2131362605, 4);
        indexByViewId.put(2131362582, 5);
        indexByViewId.put(2131362188, 6);
        indexByViewId.put(2131362604, 7);
    }

    public long dirtyFlags = -1L;
    public final LinearLayout controlsContainer;

    public SearchResultsBinding(View view) {
        // mapBindings fills eight slots: 0 is the root NestedScrollView, 1 the controls container,
        // 2 a TextView, 3 the included pagination binding, and 4 to 7 the id-mapped views.
        this(view, ViewDataBinding.mapBindings(null, view, 8, includes, indexByViewId));
    }

    private SearchResultsBinding(View view, Object[] object) {
        super(null, view, (MaterialButton) object[6], (PaginationControlsBinding) object[3], (TextView) object[2],
                (MaterialButton) object[5], (RecyclerView) object[7], (FlexboxLayout) object[4],
                (NestedScrollView) object[0]);

        controlsContainer = (LinearLayout) object[1];
        controlsContainer.setTag(null);

        ViewDataBinding pagControlsBinding = searchPagControls;
        if (pagControlsBinding != null) {
            // Registering the included binding as contained routes its rebind requests through
            // this binding.
            setContainedBinding(pagControlsBinding);
        }

        this.searchSummary.setTag(null);
        this.searchTagsList.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int field, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration indexes in executeBindings: 0 display state,
        // 1 summary text, 3 summary description, 4 pagination state, with slot 2 the pagination
        // binding. Only fieldId 0, a whole-value change, is recorded.
        switch (field) {
            case 0: {
                final LiveData localData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                final LiveData localData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                final PaginationControlsBinding localBinding = (PaginationControlsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                final LiveData localData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                final LiveData localData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
        }

        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        // The included binding needs the same owner for its own LiveData observers.
        this.searchPagControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setLoading(Boolean loadingView) {
        this.loading = loadingView;

        synchronized (this) {
            dirtyFlags |= 0x20L;
        }

        notifyPropertyChanged(53);

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        final Boolean loading = this.loading;
        final SearchViewModel viewModel = this.viewModel;
        // Mask 0xa0 is setLoading's bit 0x20 or the full-rebind bit 0x80.
        long loadingDirty = 0xa0L & flags;
        boolean isLoading = loadingDirty != 0L ? ViewDataBinding.safeUnbox(loading) : false;

        Object result;
        String summaryText;
        String summaryDescription;
        SearchResultsState paginationState;

        // Mask 0xdb joins the four LiveData masks, each being its own bit plus 0xc0. Example: when
        // only the summary text changes, flags is 0x2, so only the 0xc2 block reads and registers,
        // and only searchSummary's text is set.
        if ((0xdbL & flags) != 0L) {
            if ((flags & 0xc1L) != 0L) {
                LiveData resultData;
                if (viewModel != null) {
                    resultData = viewModel.displayState;
                } else {
                    resultData = null;
                }
                // Registering here is what makes later changes reach onFieldChange; with no view
                // model, null removes the observer at slot 0.
                updateLiveDataRegistration(0, resultData);

                if (resultData != null) {
                    result = resultData.getValue();
                } else {
                    result = null;
                }
            } else {
                result = null;
            }

            if ((flags & 0xc2L) != 0L) {
                LiveData summaryData;
                if (viewModel != null) {
                    summaryData = viewModel.summaryText;
                } else {
                    summaryData = null;
                }
                updateLiveDataRegistration(1, summaryData);

                if (summaryData != null) {
                    summaryText = (String) summaryData.getValue();
                } else {
                    summaryText = null;
                }
            } else {
                summaryText = null;
            }

            if ((flags & 0xc8L) != 0L) {
                LiveData descriptionData;
                if (viewModel != null) {
                    descriptionData = viewModel.summaryDescription;
                } else {
                    descriptionData = null;
                }
                updateLiveDataRegistration(3, descriptionData);

                if (descriptionData != null) {
                    summaryDescription = (String) descriptionData.getValue();
                } else {
                    summaryDescription = null;
                }
            } else {
                summaryDescription = null;
            }

            if ((flags & 0xd0L) != 0L) {
                LiveData paginationData;
                if (viewModel != null) {
                    paginationData = viewModel.paginationState;
                } else {
                    paginationData = null;
                }
                updateLiveDataRegistration(4, paginationData);

                if (paginationData != null) {
                    paginationState = (SearchResultsState) paginationData.getValue();
                } else {
                    paginationState = null;
                }
            } else {
                paginationState = null;
            }
        } else {
            result = null;
            paginationState = null;
            summaryText = null;
            summaryDescription = null;
        }

        if ((flags & 0xc1L) != 0L) {
            LinearLayout pagControls = this.controlsContainer;
            // The display state is cast to DisplayItem and drives both the controls container and
            // the tag list's visibility.
            DisplayItem displayItem = (DisplayItem) result;

            FlexBindingAdapters.bindDisplayItem(pagControls, displayItem);

            ComponentBinder.bindVisibility(this.searchTagsList, null, displayItem);
        }

        if ((flags & 0xd0L) != 0L) {
            PaginationControlsBinding pagControlsBinding = searchPagControls;
            // The state is written straight into the included binding, which is then marked dirty
            // at bit 1 and told property 27 changed. The executePendingBindings call at the end of
            // this method applies it in this same pass.
            pagControlsBinding.resultsState = paginationState;
            synchronized (pagControlsBinding) {
                pagControlsBinding.dirtyFlags |= 1L;
            }
            pagControlsBinding.notifyPropertyChanged(27);
            pagControlsBinding.requestRebind();
        }

        if ((flags & 0xc8L) != 0L && ViewDataBinding.SDK_INT >= 4) {
            this.searchSummary.setContentDescription(summaryDescription);
        }
        if ((flags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.searchSummary, summaryText);
        }

        // This runs after the display-item visibility above, so when both are dirty the loading
        // flag sets the tag list's visibility last.
        if (loadingDirty != 0L) {
            ViewUtils.setVisibleOrGone(this.searchTagsList, isLoading);
        }
        // The included binding is flushed on every pass, even when none of this binding's bits
        // matched.
        this.searchPagControls.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.searchPagControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x80 matches every mask in executeBindings; the included binding is invalidated
            // too, so both rebind fully.
            dirtyFlags = 128L;
        }
        this.searchPagControls.invalidateAll();
        requestRebind();
    }
}
