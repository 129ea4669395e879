/*
 * Binds every row kind of the home dashboard's section lists from one holder, choosing the bind by
 * the pair of binding type and item type. A section card flattens its data into one item list,
 * wires its filter and view-all buttons, and installs a nested adapter whose row kind depends on
 * the section type. The nested rows come back through bind with their own bindings. Rated-title
 * rows open a rating sheet whose listener updates the row's item and its bib, refreshes that row,
 * and may go on to the comment dialog. Taps reach the home screen as actions posted to the view
 * model's screen events or as navigation from the owning HomeFragment.
 */
package app.home;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.BriefInfo;
import com.selsanex.core.datamodels.DashboardData;
import com.selsanex.core.datamodels.DashboardSearchAction;
import com.selsanex.core.datamodels.DashboardSection;
import com.selsanex.core.datamodels.DashboardSectionType;
import com.selsanex.core.datamodels.EventsData;
import com.selsanex.core.datamodels.Permission;
import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.core.datamodels.StaffListData;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.DashboardSectionAdapter;
import app.adapter2.TextSectionAdapter;
import app.library.support.HtmlUtils;
import app.ratings.RatingBottomSheetFragment;
import app.ratings.RatingListener;
import app.recycler.ItemBinder;
import app.strings2.CommonStringKey;
import app.strings2.RatingStrings;
import app.strings2.EventsStringKey;
import app.strings2.HomeStringKey;
import app.library.support.FragmentUtilsKt;
import com.selsanex.helpers.Presenter;
import app.ui.webview.ViewUtilsKt;
import cards.CardBinding;
import items.ItemBinding;
import sections.SectionBinding;

/**
 * A row of the home dashboard's section lists: the screen (or adapter) that owns it and the row's
 * binding. A section card (CardBinding kind 5) shows the section's title, its "view all" and its
 * items in a row of their own kind: web content cards, the library's links, titles, events or staff lists.
 */
public final class HomeSectionHolder extends RecyclerView.ViewHolder implements ItemBinder {
    /**
     * Typed Object, but the section, action and rating paths cast it to HomeFragment, so those
     * rows need a HomeFragment owner or they throw ClassCastException.
     */
    public final Object owner;
    /**
     * Kept as Object so one holder serves both view bindings and data bindings; bind tests its
     * concrete type before every use.
     */
    public final Object binding;

    public HomeSectionHolder(Object owner, ViewBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

    public HomeSectionHolder(Object owner, ViewDataBinding binding) {
        super(binding.getRoot());
        this.owner = owner;
        this.binding = binding;
    }

    /** The same, for the cards whose constructor the row kinds tell apart by a third argument. */
    public HomeSectionHolder(Object owner, ViewBinding binding, byte variant) {
        this(owner, binding);
    }

    /**
     * Branches are tried in order and the first match wins; an item that matches no branch leaves
     * the row's views as they were. ItemBinding rows take titles, events, the on-order action and
     * staff names.
     */
    @Override
    public void bind(Object item) {
        // Only a card of kind 5 is a section card; a card of another kind with a section item
        // falls through every branch.
        if (binding instanceof CardBinding && ((CardBinding) binding).kind == 5 && item instanceof DashboardSection) {
            bindSection((CardBinding) binding, (DashboardSection) item);
        } else if (binding instanceof SectionBinding && item instanceof ShelfRowItem) {
            bindRatedTitle((SectionBinding) binding, (ShelfRowItem) item);
        } else if (binding instanceof ItemBinding && item instanceof BibsData) {
            bindTitle((ItemBinding) binding, (BibsData) item);
        } else if (binding instanceof ItemBinding && item instanceof EventsData) {
            EventsData event = (EventsData) item;
            // The date shows only when both month and day exist: month "Jun" with day "5" gives
            // "Jun 5"; either one missing makes it null.
            String when = event.getMonth() != null && event.getDay() != null ? event.getMonth() + " " + event.getDay() : null;
            ItemBinding row = (ItemBinding) binding;
            // The visible text is the title or empty text; the spoken description is built by
            // HtmlUtils.join from the date, the title and the branch name.
            ViewUtilsKt.setTextAndDescription(row.titleView, event.getTitle() != null ? event.getTitle() : "",
                    HtmlUtils.join(java.util.Arrays.asList(when, event.getTitle(), event.getBranchName())));
            // Event and action rows hide the image view that title rows use for covers.
            row.imageView.setVisibility(View.GONE);
        } else if (binding instanceof ItemBinding && item instanceof DashboardSearchAction) {
            // The on-order card's one item: its action, which opens the search it stands for under its page title.
            DashboardSearchAction action = (DashboardSearchAction) item;
            ItemBinding row = (ItemBinding) binding;
            ViewUtilsKt.setTextAndDescription(row.titleView, action.getActionTitle() != null ? action.getActionTitle() : action.getTitle(), null);
            row.imageView.setVisibility(View.GONE);
            // The click posts the action itself to the screen events, the same path the view-all
            // button takes, so the home screen handles both alike.
            ViewUtilsKt.setOnClickHandler(row.root, v -> {
                ((HomeFragment) owner).getHomeViewModel().getScreenEvents().setValue(action);
                return kotlin.Unit.INSTANCE;
            });
        } else if (binding instanceof ItemBinding && item instanceof StaffListData) {
            ItemBinding row = (ItemBinding) binding;
            String name = ((StaffListData) item).getName();
            // A null name shows as empty text, with no spoken description added.
            ViewUtilsKt.setTextAndDescription(row.titleView, name != null ? name : "", null);
        }
    }

    /**
     * Builds a whole section card: title, optional filter button, view-all button, then the nested
     * list with its layout and adapter. Each visibility is set on every bind, so a recycled card
     * drops what an earlier section showed.
     */
    private void bindSection(CardBinding card, DashboardSection section) {
        HomeFragment fragment = (HomeFragment) owner;
        HomeViewModel viewModel = fragment.getHomeViewModel();
        // A section's title is the string key of its header, shown in the library's words.
        String title = viewModel.getStringForKey(section.getTitle() != null ? section.getTitle()
                : section.headerKey(section.getType()).getKey());
        ViewUtilsKt.setTextAndDescription(card.title, title, viewModel.getHomeAccessibilityTitle(title));
        // The header and sort row are hidden first; the filter case below shows the sort row again
        // for events and new titles only.
        card.header.getRoot().setVisibility(View.GONE);
        card.sorting.setVisibility(View.GONE);
        // The events section's filter button opens the events filter, the new-at-the-library
        // section's the explore filter (the roles of the merged ActionRunner's cases 11 and 12).
        DashboardSectionType sectionType = section.getType();
        if (sectionType == DashboardSectionType.EVENTS || sectionType == DashboardSectionType.BIBS) {
            // One handler serves both types: events picks the label and the filter it opens, and
            // the only other type reaching here is BIBS.
            boolean events = sectionType == DashboardSectionType.EVENTS;
            card.sorting.setVisibility(View.VISIBLE);
            card.sortStatus.setText(viewModel.getStringForKey(events ? EventsStringKey.EVENTS_FILTER_BUTTON_LABEL.getKey()
                    : HomeStringKey.FILTER_NEW_AT_THE_LIBRARY_LABEL.getKey()));
            ViewUtilsKt.setOnClickHandler(card.sorting, v -> {
                // Navigation goes through applyFragmentTag on the fragment, passing Presenter.HOME
                // as the presenter.
                FragmentUtilsKt.applyFragmentTag(fragment, events ? new ToEventsFilterAction(Presenter.HOME)
                        : new ToExploreFilterAction(Presenter.HOME));
                return kotlin.Unit.INSTANCE;
            });
        }

        // Flattens every DashboardData of the section in order, and the first non-null search
        // action becomes view all. For example lists [A, B] without an action and [C] with action
        // X give items A, B, C and view all X.
        List<Object> items = new ArrayList<>();
        DashboardSearchAction viewAll = null;
        for (DashboardData data : section.getList()) {
            items.addAll(data.getList());
            if (viewAll == null) {
                viewAll = data.getSearchAction();
            }
        }
        // "View all" opens the search the section stands for.
        DashboardSearchAction action = viewAll;
        // With no search action the button is hidden, so a recycled card loses an earlier
        // section's view all.
        card.newOrder.setVisibility(action != null ? View.VISIBLE : View.GONE);
        if (action != null) {
            // The action's own title wins; otherwise the common "view all" string is shown in the
            // library's words.
            card.newOrder.setText(action.getActionTitle() != null ? action.getActionTitle()
                    : viewModel.getStringForKey(CommonStringKey.VIEW_ALL.getKey()));
            // The spoken label comes from the view model for this section, apart from the visible
            // text.
            card.newOrder.setContentDescription(viewModel.getSectionViewAllLabel(section));
            ViewUtilsKt.setOnClickHandler(card.newOrder, v -> {
                viewModel.getScreenEvents().setValue(action);
                return kotlin.Unit.INSTANCE;
            });
        }

        RecyclerView list = card.recyclerView;
        DashboardSectionType type = section.getType();
        // Custom links list vertically through the text adapter; every other section type scrolls
        // horizontally.
        if (type == DashboardSectionType.CUSTOM_LINKS) {
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(new TextSectionAdapter(items));
        } else if (type == DashboardSectionType.RATING_SHELF) {
            // The rating shelf's titles are the patron's completed ones, each with its rating and rate button.
            List<Object> rows = new ArrayList<>();
            // Every item of a rating shelf must be a BibsData; any other type throws
            // ClassCastException at this cast.
            for (Object bib : items) {
                BriefInfo info = ((BibsData) bib).getBriefInfo();
                // Only the first author is kept; an empty or missing author list gives null.
                String author = info != null && info.getAuthors() != null && !info.getAuthors().isEmpty() ? info.getAuthors().get(0) : null;
                // The patron's stored rating (0 to 100) from the shelves answer, a star per 20 on the row (80 is four).
                Float rating = ((BibsData) bib).getUserRating();
                // The ShelfItem carries the raw 0 to 100 rating and the completed status; its
                // first and last fields stay null.
                ShelfItem shelfItem = new ShelfItem(null, info != null ? info.getId() : null, "completed", info != null ? info.getTitle() : null, author, rating, null);
                // The row gets the rating in stars: a stored 50 becomes 50 * 5 / 100 = 2.5 stars,
                // and no stored rating gives null stars.
                rows.add(new ShelfRowItem(shelfItem, (BibsData) bib, rating != null ? rating * 5 / 100 : null, null));
            }
            list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
            // Row kind 5 goes to the adapter along with the fragment as its owner.
            list.setAdapter(new DashboardSectionAdapter(rows, fragment, 5));
        } else {
            list.setLayoutManager(new LinearLayoutManager(list.getContext(), RecyclerView.HORIZONTAL, false));
            boolean webContent = type == DashboardSectionType.NEWS || type == DashboardSectionType.BLOGS
                    || type == DashboardSectionType.ONLINE_RESOURCES;
            // News, blogs and online resources take kind 4; titles, events and every other type
            // take kind 1.
            list.setAdapter(new DashboardSectionAdapter(items, fragment, webContent ? 4 : 1));
        }
    }

    /** A title of the rating shelf: cover, title, the patron's stars and the rate button, which opens the rating sheet. */
    private void bindRatedTitle(SectionBinding row, ShelfRowItem item) {
        // The bib and its brief info may be null; the title then shows as empty text and the cover
        // is cleared.
        HomeFragment fragment = (HomeFragment) owner;
        BibsData bib = item.getBibData();
        BriefInfo info = bib != null ? bib.getBriefInfo() : null;
        String title = info != null ? info.getTitle() : null;
        ViewUtilsKt.setTextAndDescription(row.title, title != null ? title : "", null);
        String cover = info != null && info.getJacket() != null ? info.getJacket().getMedium() : null;
        // Without a cover, the Glide request is cleared and the drawable removed, so a recycled
        // row neither keeps nor later receives another title's cover.
        if (cover != null) {
            Glide.with(row.image).load(cover).into(row.image);
        } else {
            Glide.with(row.image).clear(row.image);
            row.image.setImageDrawable(null);
        }
        // The bar shows the row's stars, not the raw rating; a row without a rating shows zero
        // stars.
        row.userRating.setRating(item.getUserRating() != null ? item.getUserRating() : 0f);
        row.rating.label.setText(fragment.getHomeViewModel().getStringForKey(RatingStrings.RATE_THIS_BUTTON_TITLE.getKey()));
        // Each bind sets a fresh click handler tied to this row's item.
        ViewUtilsKt.setOnClickHandler(row.rating.root, v -> {
            showShelfItemSheet(item);
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Opens the rating sheet for [item]; once the sheet has stored a rating, the home screen says so
     * and the row takes the rating, 0 once it was removed (the role of ShelfStateTask case 0). A
     * patron who may write comments then gets the comment dialog for a title that has no comment
     * yet, unless the rating was cleared to 0.
     */
    public void showShelfItemSheet(ShelfRowItem item) {
        HomeFragment fragment = (HomeFragment) owner;
        RatingBottomSheetFragment sheet = new RatingBottomSheetFragment();
        sheet.setShelfRowItem(item);
        sheet.setRatingListener(new RatingListener() {
            @Override
            public void onRate(RatingModel rating) {
                fragment.showRatingMessage(rating.getState());
                // The sheet writes the rating into the row's item and closes.
                sheet.setRating(rating.getRate(), item, rating.getState());
                // Its title keeps the stored rating too, for the shelf built again from the loaded sections.
                if (item.getBibData() != null) item.getBibData().setUserRating((float) rating.convertStarsRatingToRating());
                // The adapter is null, or the position is NO_POSITION, once the holder is no
                // longer bound, for example when it was recycled while the sheet was open; then
                // nothing is refreshed.
                RecyclerView.Adapter adapter = getBindingAdapter();
                if (adapter != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Rebinding this one position redraws the stars from the updated item.
                    adapter.notifyItemChanged(getBindingAdapterPosition());
                }
            }

            @Override
            public void onRatingStateChanged(ShelfRowItem shelfRowItem, RatingState ratingState) {
                // A NONE state stops here, before any permission check.
                if (ratingState == RatingState.NONE) return;
                // A raw list: contains compares against Permission.UGC_FREE_TEXT with equals, and
                // a null list means no prompt.
                List permissions = fragment.getSharedPreferenceStorage().getCurrentUserPermissions();
                if (permissions != null && permissions.contains(Permission.UGC_FREE_TEXT) && shelfRowItem != null && shelfRowItem.getComment() == null) {
                    Float userRating = shelfRowItem.getUserRating();
                    // Only an exact 0.0f stops the prompt; a null rating still leads to the
                    // dialog.
                    if (userRating != null && userRating == 0.0f) return;
                    // Navigates with the fragment's nav controller, carrying the row item, its
                    // rating state and the home presenter.
                    NavHostFragment.findNavController(fragment).navigate(new ToRatingCommentDialogDirections(shelfRowItem, ratingState, Presenter.HOME));
                }
            }
        });
        // Shown in the fragment's child fragment manager, so the sheet belongs to the home screen
        // and goes away with it; the tag lets it be found by name.
        sheet.show(fragment.getChildFragmentManager(), "RatingBottomSheetFragment");
    }

    /**
     * Plain title rows follow the same title and cover rules as rated rows, without stars or a
     * rate button.
     */
    private void bindTitle(ItemBinding item, BibsData bib) {
        BriefInfo info = bib.getBriefInfo();
        String title = info != null ? info.getTitle() : null;
        ViewUtilsKt.setTextAndDescription(item.titleView, title != null ? title : "", null);
        String cover = info != null && info.getJacket() != null ? info.getJacket().getMedium() : null;
        if (cover != null) {
            Glide.with(item.imageView).load(cover).into(item.imageView);
        } else {
            Glide.with(item.imageView).clear(item.imageView);
            item.imageView.setImageDrawable(null);
        }
    }
}
