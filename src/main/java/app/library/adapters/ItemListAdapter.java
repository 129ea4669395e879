/*
 * One adapter delegate serves three lists, chosen through viewType by the constructor used: 0
 * binds ConsortiumMember rows to ItemViewHolder, 1 binds LibraryCard rows to ClientFactory
 * holders, and 2 (or any other value, through the default branches) binds SavedSearch rows to
 * SavedSearchViewHolder. The source and listener fields hold different types for each kind and are
 * cast back in createViewHolder, which hands them to the holder. bindViewHolder then reads strings
 * and callbacks from that holder. Every switch must treat viewType the same way, or a row is cast
 * to the wrong item or holder type.
 */
package app.library.adapters;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.datastore.preferences.protobuf.X_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConsortiumMemberItemBinding;
import app.ui.binding.ConsortiumMemberRowBinding;
import app.ui.binding.LibraryCardItemBinding;
import app.ui.binding.LibraryCardRowBinding;
import app.ui.binding.SavedSearchItemBinding3;
import app.ui.binding.SavedSearchItemBindingImpl;

import app.cards2.LibraryCardCallback;

import cards.ClientFactory;
import app.cards2.LocalizedStringsViewModel;
import app.cards2.Observer;

import com.selsanex.core.datamodels.ConsortiumMember;
import com.selsanex.core.datamodels.SavedSearch;
import com.selsanex.database.entities.LibraryCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import app.recycler.AdapterDelegate;

import app.images.BitmapImageTarget;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import locations.ClickHandler;

import app.onboarding.OnboardingViewModel;

import android.graphics.Bitmap;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.MapsKt;

import app.savedsearch.SavedSearchActionListener;
import app.savedsearch.SavedSearchViewHolder;
import app.savedsearch.SavedSearchViewModel;

import app.ui.screens.SavedSearchListener;

import app.strings2.BibStringKey;
import app.strings2.LibrarySelectionStringKey;
import app.strings2.ProfileStrings;
import app.strings2.SearchStrings;

import app.library.support.StringFormatter;


import app.ui.webview.ViewUtilsKt;


public final class ItemListAdapter extends AdapterDelegate {
    /**
     * Set to 0, 1 or 2 by the constructor used, and selects the branch in every method below.
     */
    public final int viewType;
    /**
     * For each kind: the subdomain String (0), the LocalizedStringsViewModel (1) or the
     * SavedSearchViewModel (2).
     */
    public final Object source;
    /**
     * For each kind: the OnboardingViewModel (0), the Observer (1) or the SavedSearchListener (2).
     */
    public final Object listener;

    public ItemListAdapter(LocalizedStringsViewModel viewModel, Observer observer) {
        // Library-card list. The base class receives only the item class here, with no callback.
        super(LibraryCard.class);
        this.viewType = 1;
        Intrinsics.checkNotNullParameter(viewModel, "userSwitchViewModel");
        this.source = viewModel;
        this.listener = observer;
    }

    public ItemListAdapter(String subdomain, OnboardingViewModel onboardingViewModel, LibraryCardCallback filterCallbackWrapper) {
        // Consortium-member list. subdomain marks which member is shown as selected, and
        // filterCallbackWrapper goes to the base class, whose callback field is later passed to
        // each ItemViewHolder.
        super(ConsortiumMember.class, filterCallbackWrapper);
        this.viewType = 0;
        this.source = subdomain;
        this.listener = onboardingViewModel;
    }

    public ItemListAdapter(SavedSearchViewModel savedSearchViewModel, SavedSearchListener savedSearchListener) {
        // Saved-search list. The base class gets a null callback.
        super(SavedSearch.class, null);
        this.viewType = 2;
        this.source = savedSearchViewModel;
        this.listener = savedSearchListener;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Two members have the same contents when their site ids are equal (null-safe), two cards
        // when their ids compare equal with ==, and two saved searches only when the whole objects
        // are equal.
        switch (this.viewType) {
            case 0:
                return Intrinsics.areEqual(((ConsortiumMember) oldItem).getSiteId(), ((ConsortiumMember) newItem).getSiteId());
            case 1:
                return ((LibraryCard) oldItem).id == ((LibraryCard) newItem).id;
            default:
                return ((SavedSearch) oldItem).equals((SavedSearch) newItem);
        }
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Identity uses full equals for members and cards, but only the name for saved searches,
        // so two searches with the same name count as the same row.
        switch (this.viewType) {
            case 0:
                return ((ConsortiumMember) oldItem).equals((ConsortiumMember) newItem);
            case 1:
                return ((LibraryCard) oldItem).equals((LibraryCard) newItem);
            default:
                return Intrinsics.areEqual(((SavedSearch) oldItem).getName(), ((SavedSearch) newItem).getName());
        }
    }

    @Override
    public final void bindViewHolder(Object item, RecyclerView.ViewHolder holder) {
        String contentDescription;
        // Each branch casts item and holder to its kind's types, and a mismatch throws
        // ClassCastException.
        switch (this.viewType) {
            case 0:
                ConsortiumMember consortiumMember = (ConsortiumMember) item;
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                ConsortiumMemberItemBinding consortiumMemberItemBinding = itemViewHolder.binding;
                ConsortiumMemberRowBinding consortiumMemberRowBinding = (ConsortiumMemberRowBinding) consortiumMemberItemBinding;
                // Hands the member to the data binding. Setting the field, setting dirty bit 1 and
                // sending the property notification together make the next rebind read the new
                // member.
                consortiumMemberRowBinding.member = consortiumMember;
                synchronized (consortiumMemberRowBinding) {
                    consortiumMemberRowBinding.mDirtyFlags |= 1;
                }
                consortiumMemberRowBinding.notifyPropertyChanged(24);
                consortiumMemberRowBinding.requestRebind();
                // The button background uses one colour resource for the member whose subdomain
                // equals the holder's subdomain, and another for every other member.
                int colorRes = 2131099712;
                if (Intrinsics.areEqual(consortiumMember.getSubdomain(), itemViewHolder.subdomain)) {
                    colorRes = 2131099707;
                }
                View view = consortiumMemberItemBinding.actionButton;
                view.setBackgroundColor(view.getContext().getColor(colorRes));
                // The selected member is announced with the localized selected-library label,
                // built by passing the pair libraryName → long name to StringFormatter.format.
                // Other members are announced by their long name alone. A null name becomes an
                // empty string in both cases.
                if (Intrinsics.areEqual(consortiumMember.getSubdomain(), itemViewHolder.subdomain)) {
                    OnboardingViewModel onboardingViewModel = itemViewHolder.stringsDataSource;
                    String key = LibrarySelectionStringKey.SELECTED_LIBRARY_ACCESSIBILITY_LABEL.getKey();
                    String longName = consortiumMember.getLongName();
                    if (longName == null) {
                        longName = "";
                    }
                    contentDescription = StringFormatter.format(onboardingViewModel, key, MapsKt.mapOf(new Pair("libraryName", longName)));
                } else {
                    String longName2 = consortiumMember.getLongName();
                    if (longName2 == null) {
                        longName2 = "";
                    }
                    contentDescription = longName2;
                }
                consortiumMemberItemBinding.actionButton.setContentDescription(contentDescription);
                // The icon URL is built from the member's base URL and icon logo, and a null
                // result skips the image request below.
                String iconUrl = X_2.k(consortiumMember.getBaseUrl(), consortiumMember.getIconLogo());
                String title = consortiumMember.getLongName();
                if (title == null) {
                    title = "";
                }
                Unit iconRequested = null;
                if (iconUrl != null) {
                    Context context = itemViewHolder.binding.iconView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    // UiActionHandler's case 9, ActionRunner's case 6 and ImageLoadListener's kind 4
                    // in place (merged classes that name other screens): the loaded icon shows,
                    // and a failed load shows the library's name instead.
                    String fallbackTitle = title;
                    // Given a bitmap, shows it in the icon view and hides the text container
                    // (visibility 0 is VISIBLE, 8 is GONE).
                    kotlin.jvm.functions.Function1<Bitmap, Unit> loadCallback = bitmap -> {
                        itemViewHolder.binding.iconView.setImageBitmap(bitmap);
                        itemViewHolder.binding.iconView.setVisibility(0);
                        itemViewHolder.binding.container.setVisibility(8);
                        return Unit.INSTANCE;
                    };
                    BitmapImageTarget targetAdapter = new BitmapImageTarget(2, loadCallback);
                    RequestListener<Bitmap> bitmapImageTarget = new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirst) {
                            // Returning false lets Glide go on to hand the bitmap to targetAdapter
                            // as usual.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirst) {
                            // Returning true tells Glide the failure is handled, so the target is
                            // not notified, and the row falls back to showing the title text.
                            itemViewHolder.binding.iconView.setVisibility(8);
                            itemViewHolder.binding.container.setVisibility(0);
                            itemViewHolder.binding.titleView.setText(fallbackTitle);
                            return true;
                        }
                    };
                    // RESOURCE caches the decoded bitmap on disk. The fixed ObjectKey(0L)
                    // signature keeps the cache key the same for every bind of the same URL, so
                    // the icon is not fetched again for each bind.
                    RequestBuilder requestBuilder = Glide.with(context).asBitmap().load(iconUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).listener(bitmapImageTarget)
                            .signature(new ObjectKey(0L));
                    requestBuilder.into(targetAdapter);
                    // Marks that a request was started, which keeps the text fallback below from
                    // running.
                    iconRequested = Unit.INSTANCE;
                }
                // Without an icon, show the library name as text instead.
                if (iconRequested == null) {
                    ConsortiumMemberItemBinding memberBinding = itemViewHolder.binding;
                    memberBinding.iconView.setVisibility(8);
                    memberBinding.container.setVisibility(0);
                    memberBinding.titleView.setText(title);
                }
                ConsortiumMemberItemBinding rootBinding = itemViewHolder.binding;
                View rootView = rootBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                ViewUtilsKt.setOnClickHandler(rootView, new ClickHandler(8, itemViewHolder, consortiumMember));
                // executePendingBindings applies the queued binding changes now, so a recycled row
                // does not briefly show the previous item's values.
                rootBinding.executePendingBindings();
                return;
            case 1:
                LibraryCard libraryCard = (LibraryCard) item;
                ClientFactory clientFactory = (ClientFactory) holder;
                LibraryCardItemBinding libraryCardItemBinding = clientFactory.binding;
                LibraryCardRowBinding libraryCardRowBinding = (LibraryCardRowBinding) libraryCardItemBinding;
                // The card and the view model each get their own dirty bit (1 and 2) and property
                // notification before the rebind.
                libraryCardRowBinding.libraryCard = libraryCard;
                synchronized (libraryCardRowBinding) {
                    libraryCardRowBinding.dirtyFlags |= 1;
                }
                libraryCardRowBinding.notifyPropertyChanged(13);
                libraryCardRowBinding.requestRebind();
                LocalizedStringsViewModel localizedStringsViewModel = clientFactory.viewModel;
                libraryCardRowBinding.viewModel = localizedStringsViewModel;
                synchronized (libraryCardRowBinding) {
                    libraryCardRowBinding.dirtyFlags |= 2;
                }
                libraryCardRowBinding.notifyPropertyChanged(100);
                libraryCardRowBinding.requestRebind();
                View cardView = libraryCardItemBinding.getRoot();
                // The default card is disabled, so it ignores the click handler set below, and it
                // is announced with the signed-in text. Other cards are announced with the
                // use-account text. Both texts are filled with the card's full name.
                cardView.setEnabled(!libraryCard.isDefault);
                if (libraryCard.isDefault) {
                    String key2 = ProfileStrings.SIGNED_IN_ACCESSIBILITY_TEXT.getKey();
                    String fullName = libraryCard.fullName;
                    contentDescription = StringFormatter.format(localizedStringsViewModel, key2, MapsKt.mapOf(new Pair("name", fullName)));
                } else {
                    String key3 = ProfileStrings.USE_ACCOUNT_ACCESSIBILITY_TEXT.getKey();
                    String fullName2 = libraryCard.fullName;
                    contentDescription = StringFormatter.format(localizedStringsViewModel, key3, MapsKt.mapOf(new Pair("name", fullName2)));
                }
                cardView.setContentDescription(contentDescription);
                ViewUtilsKt.setOnClickHandler(cardView, new ClickHandler(13, clientFactory, libraryCard));
                // Glide loads the avatar from the card's avatar URL straight into avatarView, with
                // Glide's default caching.
                RequestManager requestManager = Glide.with(cardView.getContext());
                String avatarUrl = libraryCard.avatarUrl;
                requestManager.getClass();
                requestManager.load(avatarUrl).into(libraryCardItemBinding.avatarView);
                libraryCardItemBinding.executePendingBindings();
                return;
            default:
                SavedSearch savedSearch = (SavedSearch) item;
                SavedSearchViewHolder savedSearchViewHolder = (SavedSearchViewHolder) holder;
                SavedSearchItemBinding3 savedSearchItemBinding = savedSearchViewHolder.binding;
                SavedSearchItemBindingImpl savedSearchItemBindingImpl = (SavedSearchItemBindingImpl) savedSearchItemBinding;
                // The saved search and its localized content description (SEARCH_NAME filled with
                // the search's name) are bound through dirty bits 1 and 2.
                savedSearchItemBindingImpl.savedSearch = savedSearch;
                synchronized (savedSearchItemBindingImpl) {
                    savedSearchItemBindingImpl.dirtyFlags |= 1;
                }
                savedSearchItemBindingImpl.notifyPropertyChanged(62);
                savedSearchItemBindingImpl.requestRebind();
                SavedSearchViewModel savedSearchViewModel = savedSearchViewHolder.stringsDataSource;
                String key4 = SearchStrings.SEARCH_NAME.getKey();
                String name = savedSearch.getName();
                savedSearchItemBindingImpl.contentDescription = StringFormatter.format(savedSearchViewModel, key4, MapsKt.mapOf(new Pair("searchName", name)));
                synchronized (savedSearchItemBindingImpl) {
                    savedSearchItemBindingImpl.dirtyFlags |= 2;
                }
                savedSearchItemBindingImpl.notifyPropertyChanged(9);
                savedSearchItemBindingImpl.requestRebind();
                View actionButton = savedSearchItemBinding.actionButton;
                // checkNotNull throws if the binding has no action button.
                Intrinsics.checkNotNull(actionButton);
                // The action button and the whole row get separate SavedSearchActionListener
                // instances, told apart by their last argument: 0 for the button, 1 for the row.
                ViewUtilsKt.setOnClickHandler(actionButton, new SavedSearchActionListener(savedSearchViewHolder, savedSearch, 0));
                actionButton.setContentDescription(savedSearchViewHolder.stringsDataSource.getStringForKey(BibStringKey.ITEM_ACTIONS.getKey()));
                View searchRoot = savedSearchItemBinding.getRoot();
                Intrinsics.checkNotNullExpressionValue(searchRoot, "getRoot(...)");
                ViewUtilsKt.setOnClickHandler(searchRoot, new SavedSearchActionListener(savedSearchViewHolder, savedSearch, 1));
                savedSearchItemBinding.executePendingBindings();
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // The casts below rely on the constructor having stored a source and listener of this
        // kind's types.
        Object listener = this.listener;
        Object source = this.source;
        switch (this.viewType) {
            case 0:
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.sMapper;
                // Each branch inflates the layout id that getLayoutId returns for the same
                // viewType; keep the two in step.
                ConsortiumMemberItemBinding consortiumMemberItemBinding = (ConsortiumMemberItemBinding) DataBindingUtil.inflate(inflater, 2131558538, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(consortiumMemberItemBinding, "inflate(...)");
                // The holder gets the base class's callback, the onboarding view model for
                // strings, and the selected subdomain.
                return new ItemViewHolder(consortiumMemberItemBinding, this.callback, (OnboardingViewModel) listener, (String) source);
            case 1:
                LayoutInflater cardInflater = LayoutInflater.from(parent.getContext());
                DataBinderMapperImpl cardMapper = DataBindingUtil.sMapper;
                LibraryCardItemBinding libraryCardItemBinding = (LibraryCardItemBinding) DataBindingUtil.inflate(cardInflater, 2131558586, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(libraryCardItemBinding, "inflate(...)");
                return new ClientFactory(libraryCardItemBinding, (LocalizedStringsViewModel) source, (Observer) listener);
            default:
                LayoutInflater searchInflater = LayoutInflater.from(parent.getContext());
                DataBinderMapperImpl searchMapper = DataBindingUtil.sMapper;
                SavedSearchItemBinding3 savedSearchItemBinding = (SavedSearchItemBinding3) DataBindingUtil.inflate(searchInflater, 2131558565, parent, false, null);
                Intrinsics.checkNotNullExpressionValue(savedSearchItemBinding, "inflate(...)");
                return new SavedSearchViewHolder(savedSearchItemBinding, (SavedSearchListener) listener, (SavedSearchViewModel) source);
        }
    }

    @Override
    public final int getLayoutId() {
        switch (this.viewType) {
            case 0:
                return 2131558538;
            case 1:
                return 2131558586;
            default:
                return 2131558565;
        }
    }
}
