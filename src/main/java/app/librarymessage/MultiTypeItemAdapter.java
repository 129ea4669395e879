/*
 * One delegate class serves four RecyclerView item types, and the constructor fixes which one
 * through kind: 0 system messages, 1 search results (BibItem), 2 shelf entries (ShelfItem2), 3
 * ratings (RatingModel). Every override switches on kind and casts the owner, the item and the
 * view holder to the types that kind implies, so a mismatched item or holder fails with
 * ClassCastException. createViewHolder inflates the binding for the kind and wraps it in that
 * kind's holder. bindViewHolder fills the binding, sets click handlers and accessibility, then
 * runs pending bindings, while the two diff methods decide which rows are kept and which are
 * redrawn.
 */
package app.librarymessage;

import adapter.AdapterDelegate;
import adapter.Callback;
import adapter.SimpleListAdapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bib.BibAvailabilityAdapter;
import bib.BibItem;
import bib.BibItemCallback;

import app.ui.binding.RatingBarBinding;
import app.ui.binding.RatingBinding;
import app.ui.binding.SearchResultBinding2;
import bindings.SearchResultBindingImpl;
import app.ui.binding.SizedLabelBinding;
import app.ui.binding.SystemMessageBinding;
import app.ui.binding.TwoTextBinding;

import clickactions.MessageClickAction;

import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.SearchBibData;
import com.selsanex.core.datamodels.SystemMessageData;

import kotlin.jvm.internal.Intrinsics;

import app.feedback.MultiClickListener;

import app.ratings.RatingViewHolder;

import ratings.RatingListener;

import app.search.SearchFragmentCallback;
import app.search.SearchViewModel;

import searchresult.SearchResultViewHolder;

import session.SessionStorageAdapter;

import shelfitems.ShelfItemViewHolder;

import app.shelves.ui.DashboardViewModel;
import app.shelves.ui.ShelfItem2;
import shelves.ShelfItemCallback;

import app.ui.webview.ViewUtilsKt;

public final class MultiTypeItemAdapter extends AdapterDelegate {
    // Selects which item type this delegate handles
    public final int kind;
    /**
     * The object that created rows depend on: a LibraryMessageViewModel for kind 0, a
     * SearchViewModel for 1, a DashboardViewModel for 2, and a RatingListener for 3.
     */
    public final Object owner;

    public MultiTypeItemAdapter(LibraryMessageViewModel libraryMessageViewModel, SessionStorageAdapter sessionStorageAdapter) {
        super(SystemMessageData.class, sessionStorageAdapter);
        this.kind = 0;
        // This check runs after kind has been set but before owner is stored, so a null view model
        // never reaches owner.
        Intrinsics.checkNotNullParameter(libraryMessageViewModel, "viewModel");
        this.owner = libraryMessageViewModel;
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each kind relies on its model's equals to decide whether a row with the same
                // identity must be rebound.
                return ((SystemMessageData) obj).equals((SystemMessageData) obj2);
            case 1:
                return ((BibItem) obj).equals((BibItem) obj2);
            case 2:
                return ((ShelfItem2) obj).equals((ShelfItem2) obj2);
            default:
                return ((RatingModel) obj).equals((RatingModel) obj2);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Identity per kind: messages and bib items compare ids with null-safe areEqual,
                // shelves compare titles, and ratings compare ids with ==. Two shelves that share
                // a title therefore count as the same row.
                return Intrinsics.areEqual(((SystemMessageData) obj).getId(), ((SystemMessageData) obj2).getId());
            case 1:
                return Intrinsics.areEqual(((BibItem) obj).bibData.getId(), ((BibItem) obj2).bibData.getId());
            case 2:
                return Intrinsics.areEqual(((ShelfItem2) obj).title, ((ShelfItem2) obj2).title);
            default:
                return ((RatingModel) obj).getId() == ((RatingModel) obj2).getId();
        }
    }

    @Override
    public final void bindViewHolder(Object obj, RecyclerView.ViewHolder viewHolder) {
        switch (this.kind) {
            case 0: {
                SystemMessageData systemMessageData = (SystemMessageData) obj;
                LibraryMessageViewHolder libraryMessageViewHolder = (LibraryMessageViewHolder) viewHolder;
                SystemMessageBinding systemMessageBinding = libraryMessageViewHolder.binding;
                // Same steps as the message row in LibraryMessageAdapter: set the field, set the
                // dirty bit under the lock, notify, request a rebind. Bit 1 is the message and bit
                // 2 the view model.
                systemMessageBinding.messageData = systemMessageData;
                synchronized (systemMessageBinding) {
                    systemMessageBinding.dirtyFlags |= 1;
                }
                systemMessageBinding.notifyPropertyChanged(92);
                systemMessageBinding.requestRebind();
                systemMessageBinding.viewModel = libraryMessageViewHolder.viewModel;
                synchronized (systemMessageBinding) {
                    systemMessageBinding.dirtyFlags |= 2;
                }
                systemMessageBinding.notifyPropertyChanged(100);
                systemMessageBinding.requestRebind();
                View view = systemMessageBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
                // The handler is rebuilt on every bind so that a recycled row refers to the
                // message it shows now.
                ViewUtilsKt.setOnClickHandler(view, new MessageClickAction(11, libraryMessageViewHolder, systemMessageData));
                systemMessageBinding.executePendingBindings();
                return;
            }
            case 1: {
                BibItem bibItem = (BibItem) obj;
                SearchResultViewHolder searchResultViewHolder = (SearchResultViewHolder) viewHolder;
                SearchBibData searchBibData = bibItem.bibData;
                // Throws NullPointerException if the item carries no bib data, before the binding
                // is touched.
                Intrinsics.checkNotNullParameter(searchBibData, "bibData");
                SearchResultBinding2 searchResultBinding2 = searchResultViewHolder.binding;
                SearchResultBindingImpl searchResultBindingImpl = (SearchResultBindingImpl) searchResultBinding2;
                // Here the dirty bits are reversed compared with the message row: 2 marks the bib
                // data and 1 marks the view model.
                searchResultBindingImpl.searchBib = searchBibData;
                synchronized (searchResultBindingImpl) {
                    searchResultBindingImpl.dirtyFlags |= 2;
                }
                searchResultBindingImpl.notifyPropertyChanged(77);
                searchResultBindingImpl.requestRebind();
                searchResultBindingImpl.viewModel = searchResultViewHolder.viewModel;
                synchronized (searchResultBindingImpl) {
                    searchResultBindingImpl.dirtyFlags |= 1;
                }
                searchResultBindingImpl.notifyPropertyChanged(81);
                searchResultBindingImpl.requestRebind();
                // The button listener is replaced on every bind, so a recycled row never keeps the
                // previous result's listener.
                searchResultBinding2.button.setOnClickListener(new MultiClickListener(8, searchResultViewHolder, searchResultBinding2));
                // Each bind creates a fresh availability adapter for the nested list, with a
                // kind-4 RatingListener wrapping the holder as its callback.
                SimpleListAdapter availabilityAdapter = new BibAvailabilityAdapter(searchBibData, new RatingListener(4, searchResultViewHolder));
                searchResultBinding2.recyclerView.setAdapter(availabilityAdapter);
                SearchBibData searchBib = searchResultBinding2.searchBib;
                // Reads searchBib back from the binding field that was just set through the impl,
                // so it is the same bibData. If that field were null, the nested list would get
                // null and show nothing.
                availabilityAdapter.submitList(searchBib != null ? searchBib.getBibAvailabilityFormats() : null);
                searchResultBinding2.executePendingBindings();
                return;
            }
            case 2: {
                ShelfItem2 shelfItem2 = (ShelfItem2) obj;
                ShelfItemViewHolder shelfItemViewHolder = (ShelfItemViewHolder) viewHolder;
                ViewDataBinding binding = shelfItemViewHolder.binding;
                SizedLabelBinding sizedLabelBinding = (SizedLabelBinding) binding;
                sizedLabelBinding.model = shelfItem2;
                synchronized (sizedLabelBinding) {
                    sizedLabelBinding.dirtyFlags |= 1;
                }
                sizedLabelBinding.notifyPropertyChanged(84);
                sizedLabelBinding.requestRebind();
                View root = binding.getRoot();
                // The description reads "title, subtitle". For example, title "Fiction" with
                // subtitle "12 items" gives "Fiction, 12 items", and a null part is printed as
                // "null".
                StringBuilder sb = new StringBuilder();
                sb.append(shelfItem2.title);
                sb.append(", ");
                sb.append(shelfItem2.subtitle);
                root.setContentDescription(sb.toString());
                ViewUtilsKt.setButtonRole(root, shelfItemViewHolder.clickListener);
                // The click handler is rebuilt with this item, so it always refers to the shelf
                // now shown.
                ViewUtilsKt.setOnClickHandler(root, new SearchFragmentCallback(6, shelfItemViewHolder, shelfItem2));
                binding.executePendingBindings();
                return;
            }
            default: {
                RatingModel ratingModel = (RatingModel) obj;
                RatingViewHolder ratingViewHolder = (RatingViewHolder) viewHolder;
                RatingBarBinding ratingBarBinding = ratingViewHolder.binding;
                RatingBinding ratingBinding = (RatingBinding) ratingBarBinding;
                ratingBinding.ratingModel = ratingModel;
                synchronized (ratingBinding) {
                    ratingBinding.dirtyFlags |= 1;
                }
                ratingBinding.notifyPropertyChanged(73);
                ratingBinding.requestRebind();
                View root2 = ratingBarBinding.getRoot();
                // Tints the stars with a color resource on every bind. A bar without a progress
                // drawable keeps its own colors.
                Drawable progressDrawable = ratingViewHolder.binding.ratingBar.getProgressDrawable();
                if (progressDrawable != null) {
                    progressDrawable.setTint(ratingBarBinding.getRoot().getContext().getColor(2131099716));
                }
                // The star count equals the model's count, and a step of 0.5 allows half stars.
                // For example, count 5 with rate 3.5 shows three and a half of five stars.
                ratingBarBinding.ratingBar.setNumStars(ratingModel.getCount());
                ratingBarBinding.ratingBar.setStepSize(0.5f);
                ratingBarBinding.ratingBar.setRating(ratingModel.getRate());
                // 8, 0 and 4 are View.GONE, VISIBLE and INVISIBLE. A zero count removes the bar
                // entirely, while a hidden selection icon still keeps its space.
                ratingBarBinding.ratingBar.setVisibility(ratingModel.getCount() == 0 ? 8 : 0);
                ratingBarBinding.ratingIcon.setVisibility(ratingModel.isSelected() ? 0 : 4);
                // With no bar, the label is indented by a dimension resource. The else branch
                // resets the padding to 0, which must happen explicitly because a recycled row may
                // have come from a zero-count model.
                if (ratingModel.getCount() == 0) {
                    TextView textView = ratingBarBinding.ratingLabel;
                    Intrinsics.checkNotNullExpressionValue(textView, "descriptionLabel");
                    ViewUtilsKt.setStartPadding(textView, root2.getResources().getDimensionPixelOffset(2131165382));
                } else {
                    TextView textView2 = ratingBarBinding.ratingLabel;
                    Intrinsics.checkNotNullExpressionValue(textView2, "descriptionLabel");
                    ViewUtilsKt.setStartPadding(textView2, 0);
                }
                Intrinsics.checkNotNull(root2);
                // The click handler captures this model and holder, so a click reports the rating
                // the row shows now.
                ViewUtilsKt.setOnClickHandler(root2, new SearchFragmentCallback(8, ratingModel, ratingViewHolder));
                ratingBarBinding.executePendingBindings();
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // Both values are read once. owner is cast below to the type its kind needs.
        Callback callback = this.callback;
        Object obj = this.owner;
        switch (this.kind) {
            case 0: {
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                int i = SystemMessageBinding.UNSET_FLAG;
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
                // Inflates without attaching to the parent, using the same id that getLayoutId
                // returns for kind 0.
                SystemMessageBinding systemMessageBinding = (SystemMessageBinding) ViewDataBinding.inflateInternal(from, 2131558548, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(systemMessageBinding, "inflate(...)");
                LibraryMessageViewModel libraryMessageViewModel = (LibraryMessageViewModel) obj;
                return new LibraryMessageViewHolder(systemMessageBinding, callback, libraryMessageViewModel);
            }
            case 1: {
                LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                int i2 = SearchResultBinding2.NO_ID;
                DataBinderMapperImpl dataBinderMapperImpl2 = DataBindingUtil.sMapper;
                // Kind 1 inflates the search-result layout, matching getLayoutId's value for this
                // kind.
                SearchResultBinding2 searchResultBinding2 = (SearchResultBinding2) ViewDataBinding.inflateInternal(from2, 2131558571, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(searchResultBinding2, "inflate(...)");
                SearchViewModel searchViewModel = (SearchViewModel) obj;
                return new SearchResultViewHolder(searchResultBinding2, callback, searchViewModel);
            }
            case 2: {
                LayoutInflater from3 = LayoutInflater.from(viewGroup.getContext());
                int i3 = TwoTextBinding.NO_ID;
                DataBinderMapperImpl dataBinderMapperImpl3 = DataBindingUtil.sMapper;
                TwoTextBinding twoTextBinding = (TwoTextBinding) ViewDataBinding.inflateInternal(from3, 2131558559, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(twoTextBinding, "inflate(...)");
                DashboardViewModel dashboardViewModel = (DashboardViewModel) obj;
                // Unlike the other holders, ShelfItemViewHolder takes the view model before the
                // callback.
                return new ShelfItemViewHolder(twoTextBinding, dashboardViewModel, callback);
            }
            default: {
                LayoutInflater from4 = LayoutInflater.from(viewGroup.getContext());
                int i4 = RatingBarBinding.defaultIndex;
                DataBinderMapperImpl dataBinderMapperImpl4 = DataBindingUtil.sMapper;
                RatingBarBinding ratingBarBinding = (RatingBarBinding) ViewDataBinding.inflateInternal(from4, 2131558458, viewGroup, false, null);
                Intrinsics.checkNotNullExpressionValue(ratingBarBinding, "inflate(...)");
                RatingListener ratingListener = (RatingListener) obj;
                // The rating holder receives owner as its listener and no callback.
                return new RatingViewHolder(ratingBarBinding, ratingListener);
            }
        }
    }

    @Override
    public final int getLayoutId() {
        // Each id here must match the one createViewHolder inflates for the same kind.
        switch (this.kind) {
            case 0:
                return 2131558548;
            case 1:
                return 2131558571;
            case 2:
                return 2131558559;
            default:
                return 2131558458;
        }
    }

    public MultiTypeItemAdapter(DashboardViewModel dashboardViewModel, ShelfItemCallback shelfItemCallback) {
        // Kind 2 handles ShelfItem2 items and keeps the dashboard view model as owner.
        super(ShelfItem2.class, shelfItemCallback);
        this.kind = 2;
        this.owner = dashboardViewModel;
    }

    public MultiTypeItemAdapter(SearchViewModel searchViewModel, BibItemCallback bibItemCallback) {
        // Kind 1 handles BibItem items and keeps the search view model as owner.
        super(BibItem.class, bibItemCallback);
        this.kind = 1;
        this.owner = searchViewModel;
    }

    public MultiTypeItemAdapter(RatingListener ratingListener) {
        // Ratings use the one-argument super, which registers no callback. Rating rows report to
        // the listener stored as owner.
        super(RatingModel.class);
        this.kind = 3;
        this.owner = ratingListener;
    }
}
