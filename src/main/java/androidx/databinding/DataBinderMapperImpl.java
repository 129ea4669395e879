/*
 * Registers every bound layout once, when the class loads, as a pair of entries: the layout id
 * maps to a builder, and the root tag maps back to the id. DataBindingUtil asks getLayoutId for
 * the id behind a tagged root and getDataBinder for the binding, which first checks that the
 * root's tag names the requested layout. A builder either passes the root alone to its binding's
 * constructor, or collects views with mapBindings into numbered slots and passes chosen slots,
 * cast to their view types. Builders of the second kind, and those handed views found by id, go
 * through init.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.selsanex.R;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;
import com.selsanex.ui.viewhelpers.LinearLayoutButton;

import app.ui.binding.BranchInfoBinding;
import app.ui.binding.ContactInfoBinding;
import app.ui.binding.HeaderTextBinding;
import app.ui.binding.LocationInfoBinding;
import app.ui.binding.StatusTextBinding2;
import app.ui.binding.TextRowBinding;
import app.ui.binding.TwoLineTextBinding;
import app.ui.binding.ViewStateActionsBinding;
import app.ui.binding.CheckableItemBinding;
import app.ui.binding.ListScreenBinding4;
import app.ui.binding.CountBadgeBinding;
import app.ui.binding.CountTextBinding;
import app.ui.binding.SwitchSettingBinding;
import app.ui.binding.TextDrawableBinding;
import app.ui.binding.ButtonContentBinding;
import app.ui.binding.ButtonLabelBinding;
import app.ui.binding.ButtonTextBinding;
import app.ui.binding.ButtonTitleBinding;
import app.ui.binding.ConsortiumMemberRowBinding;
import app.ui.binding.ConstraintToolbarScreenBinding;
import app.ui.binding.CoverImageBinding;
import app.ui.binding.FilterToolbarBinding;
import app.ui.binding.FlexButtonBindingImpl;
import app.ui.binding.FragmentListBindingImpl;
import app.ui.binding.IconLabelItemBinding;
import app.ui.binding.ItemSectionBinding;
import app.ui.binding.ItemTitleBindingImpl;
import app.ui.binding.JacketImageBinding;
import app.ui.binding.LoadingStateFullBinding;
import app.ui.binding.LoginTabsBinding;
import app.ui.binding.MainNavigationBinding;
import app.ui.binding.ProgressOverlayBinding2;
import app.ui.binding.ProgressOverlayBinding3;
import app.ui.binding.ListScreenBinding2;
import app.ui.binding.LocationDetailBinding2;
import app.ui.binding.ShimmerLabelBinding;
import app.ui.binding.ProgressOverlayBinding;
import app.ui.binding.RecyclerViewBinding2;
import app.ui.binding.SearchResultsBinding2;
import app.ui.binding.FragmentSearchBinding;
import app.ui.binding.DialogSaveSearchBinding;
import app.ui.binding.BrandedButtonsBinding;
import databinding.SheetSaveSearchBinding;
import app.ui.binding.RadioOptionBinding;
import app.ui.binding.RatingBinding;
import app.ui.binding.RecyclerBinding2;
import app.ui.binding.RecyclerBinding3;
import app.ui.binding.RecyclerViewBinding;
import app.ui.binding.SavedSearchItemBindingImpl;
import app.ui.binding.SectionTitlesBinding;
import app.ui.binding.ShimmerCardBinding;
import app.ui.binding.ShimmerFrameBinding;
import app.ui.binding.ShimmerFrameItemBinding;
import app.ui.binding.ShimmerListBinding;
import app.ui.binding.ShimmerLoadingBinding;
import app.ui.binding.ShimmerLoadingBinding2;
import app.ui.binding.ShimmerLoadingBinding3;
import app.ui.binding.SimpleBinding;
import app.ui.binding.ViewPagerBinding;
import app.ui.binding.DetailToolbarBinding;
import app.ui.binding.ToolbarRecyclerBinding;
import databinding.FragmentAppVersionBinding;
import app.ui.binding.LabelledItemBinding;
import app.ui.binding.RecyclerToolbarBinding3;
import app.ui.binding.ContentCoordinatorBinding;
import app.ui.binding.WebPageBinding2;
import header.HeaderBindingImpl;
import app.ui.binding.LocationItemBinding;
import app.ui.binding.ToolbarHeaderBinding;
import app.ui.binding.ListDetailBinding;
import app.ui.binding.CloseToolbarBinding;
import app.ui.binding.TextOnlyBinding;
import app.ui.binding.ToolbarListBinding;
import app.ui.binding.ToolbarTitleLibraryBinding;
import app.ui.binding.SystemMessageBinding;
import app.ui.binding.BaseListToolbarBindingImpl;
import app.ui.binding.SearchToolbarBinding2;
import app.ui.binding.SearchFormBinding;
import app.ui.binding.BrandedToolbarBinding;
import app.ui.binding.BrandedToolbarBinding2;
import app.ui.binding.LibraryCardRowBinding;
import app.ui.binding.ButtonBinding2Impl;
import app.ui.binding.FrameButtonBinding2;
import app.ui.binding.LinearButtonBinding;
import app.ui.binding.StatusTextBindingImpl;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * The layout-to-binding mapping DataBindingUtil uses: each bound layout's id, its root tag
 * ("layout/<name>_0") and the binding class built for an inflated root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * One builder per layout id; a layout never passed to add has no entry, and getDataBinder then
     * returns null.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDERS = new SparseArray<>();
    /**
     * Maps a root tag to its layout id, the reverse of BINDERS; it is used both to check a root's
     * tag and to answer getLayoutId.
     */
    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Builders that take only the root ignore the component and skip init, so nothing here
        // tags the root or invalidates that binding.
        add(R.layout.bottom_nav, "bottom_nav", (c, v) -> new MainNavigationBinding(v));
        add(R.layout.section_header, "section_header", (c, v) -> {
            // mapBindings returns an array of the given size holding the views it found; slot 0 is
            // the root, whose layout tag ends in _0. Here the LinearLayout at 0 and TextViews at 1
            // to 3 are passed.
            Object[] b = ViewDataBinding.mapBindings(c, v, 4, null, SectionTitlesBinding.sViewsWithIds);
            return init(new SectionTitlesBinding(c, v, (TextView) b[1], (TextView) b[2], (TextView) b[3], (LinearLayout) b[0]), v);
        });
        add(R.layout.fragment_list, "fragment_list", (c, v) -> {
            // Three slots: the LinearLayout root at 0, the list at 1 and the text at 2.
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, FragmentListBindingImpl.viewIndexMap);
            return init(new FragmentListBindingImpl(c, v, (LinearLayout) b[0], (RecyclerView) b[1], (TextView) b[2]), v);
        });
        add(R.layout.list_header, "list_header", (c, v) -> {
            // Slot 0 is not passed here; if a slot holds a view of another class than its cast,
            // the builder throws ClassCastException.
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, ButtonTitleBinding.idIndexMap);
            return init(new ButtonTitleBinding(c, v, (MaterialButton) b[1], (RecyclerView) b[2]), v);
        });
        add(R.layout.button_text, "button_text", (c, v) -> {
            // A FrameLayoutButton at slot 1 and the text at 2; the cast to the custom class needs
            // that exact view type in the layout.
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, ButtonTextBinding.sViewsWithIds);
            return init(new ButtonTextBinding(c, v, (FrameLayoutButton) b[1], (TextView) b[2]), v);
        });
        // The feedback finish screen; the binding's constructor hands its fourth view to the base's
        // titleView and its fifth to subtitleView.
        add(R.layout.dialog_action, "dialog_action", (c, v) -> {
            // Six slots are mapped, but only slots 1 to 3 reach the constructor.
            Object[] b = ViewDataBinding.mapBindings(c, v, 6, null, app.ui.binding.DialogActionBinding.VIEWS_WITH_IDS);
            return init(new app.ui.binding.DialogActionBinding(c, v, (MaterialButton) b[1], (TextView) b[2], (TextView) b[3]), v);
        });
        add(R.layout.button_recycler, "button_recycler", (c, v) -> {
            // The list sits at slot 3 and the text at 2, so they are passed out of slot order to
            // match the constructor's parameter types.
            Object[] b = ViewDataBinding.mapBindings(c, v, 4, null, ButtonContentBinding.sViewsWithIds);
            return init(new ButtonContentBinding(c, v, (MaterialButton) b[1], (RecyclerView) b[3], (TextView) b[2]), v);
        });
        add(R.layout.icon_label, "icon_label", (c, v) -> {
            // A LinearLayout at 1, the ImageView at 2 and the AppCompatTextView at 3, passed in
            // that order.
            Object[] b = ViewDataBinding.mapBindings(c, v, 4, null, IconLabelItemBinding.sViewsWithIds);
            return init(new IconLabelItemBinding(c, v, (LinearLayout) b[1], (ImageView) b[2], (AppCompatTextView) b[3]), v);
        });
        add(R.layout.result_filter_layout, "result_filter_layout", (c, v) -> {
            // The button at 2 comes first, then the text at 1, then the FlexboxLayout root at 0.
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, FlexButtonBindingImpl.viewsWithIds);
            return init(new FlexButtonBindingImpl(c, v, (MaterialButton) b[2], (TextView) b[1], (FlexboxLayout) b[0]), v);
        });
        // Like the other one-argument builders, saved_search_item's binding receives no component.
        add(R.layout.saved_search_item, "saved_search_item", (c, v) -> new SavedSearchItemBindingImpl(v));
        add(R.layout.list_recycler, "list_recycler", (c, v) -> {
            // Two slots: the root and the list at 1.
            Object[] b = ViewDataBinding.mapBindings(c, v, 2, null, RecyclerBinding2.sViewsWithIds);
            return init(new RecyclerBinding2(c, v, (RecyclerView) b[1]), v);
        });
        add(R.layout.rating_bar, "rating_bar", (c, v) -> new RatingBinding(v));
        add(R.layout.radio_item, "radio_item", (c, v) -> {
            // The RadioButton is at slot 2 and its text at slot 1, passed in that order.
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, RadioOptionBinding.VIEWS_WITH_IDS);
            return init(new RadioOptionBinding(c, v, (RadioButton) b[2], (TextView) b[1]), v);
        });
        // The start's screen; its included state view (shared_empty_error_layout) is bound here.
        add(R.layout.loading_state, "loading_state", (c, v) -> init(new LoadingStateFullBinding(c, v,
                new ViewStateActionsBinding(v.findViewById(R.id.state_view)), v.findViewById(R.id.container), v.findViewById(R.id.progress_bar)), v));
        // SimpleBinding takes a 0 first and the component last, unlike the other constructors
        // here.
        add(R.layout.abstract_onboarding, "abstract_onboarding", (c, v) -> init(new SimpleBinding(0, v, c), v));
        // From here on the root itself is the bound view and is cast directly, so the layout's
        // root element must be that class.
        add(R.layout.cover_image, "cover_image", (c, v) -> init(new CoverImageBinding(c, v, (ImageView) v), v));
        // The root of item_section_divider is an ImageView bound as JacketImageBinding.
        add(R.layout.item_section_divider, "item_section_divider", (c, v) -> init(new JacketImageBinding(c, v, (ImageView) v), v));
        // A root that is not a RecyclerView makes this cast throw when the layout is bound.
        add(R.layout.recycler_view, "recycler_view", (c, v) -> init(new RecyclerViewBinding(c, v, (RecyclerView) v), v));
        // The loading and shimmer bindings below are built from the root alone.
        add(R.layout.custom_search_loading_layout, "custom_search_loading_layout", (c, v) -> new ShimmerLoadingBinding(v));
        add(R.layout.loading_borrowing, "loading_borrowing", (c, v) -> new ShimmerLoadingBinding2(v));
        add(R.layout.loading_home_layout, "loading_home_layout", (c, v) -> new ShimmerCardBinding(v));
        add(R.layout.shimmer_list, "shimmer_list", (c, v) -> new ShimmerListBinding(v));
        // These three builders need a ShimmerFrameLayout as the root.
        add(R.layout.loading_location_layout, "loading_location_layout", (c, v) -> init(new ShimmerFrameBinding(c, v, (ShimmerFrameLayout) v), v));
        add(R.layout.loading_my_shelves_shimmering_layout, "loading_my_shelves_shimmering_layout", (c, v) -> init(new ShimmerFrameItemBinding(c, v, (ShimmerFrameLayout) v), v));
        add(R.layout.shimmer_loading, "shimmer_loading", (c, v) -> init(new ShimmerLoadingBinding3(c, v, (ShimmerFrameLayout) v), v));
        add(R.layout.loading_web_content, "loading_web_content", (c, v) -> {
            // Four slots, of which the text at 2 and the button at 3 are passed.
            Object[] b = ViewDataBinding.mapBindings(c, v, 4, null, ButtonLabelBinding.sViewsWithIds);
            return init(new ButtonLabelBinding(c, v, (TextView) b[2], (MaterialButton) b[3]), v);
        });
        add(R.layout.location_detail_main_content_layout, "location_detail_main_content_layout", (c, v) -> init(new RecyclerBinding3(c, v, (RecyclerView) v), v));
        add(R.layout.item_consortium_member, "item_consortium_member", (c, v) -> {
            // Six slots; the constructor takes 5, 3, 2, 4 and 1 in that order, the
            // LinearLayoutButton first.
            Object[] b = ViewDataBinding.mapBindings(c, v, 6, null, ConsortiumMemberRowBinding.sViewsWithIds);
            return init(new ConsortiumMemberRowBinding(c, v, (LinearLayoutButton) b[5], (TextView) b[3], (LinearLayout) b[2], (ImageView) b[4], (TextView) b[1]), v);
        });
        // The consortium member picker with its progress and empty/error includes.
        add(R.layout.fragment_members, "fragment_members", (c, v) -> {
            // Because the includes array is given, mapBindings puts the bindings of included
            // layouts into their slots, so slots 3 and 4 hold ProgressOverlayBinding3 and
            // ViewStateActionsBinding objects rather than views.
            Object[] b = ViewDataBinding.mapBindings(c, v, 7, SearchResultsBinding2.includes, SearchResultsBinding2.viewIds);
            return init(new SearchResultsBinding2(c, v, (ViewStateActionsBinding) b[4], (ProgressOverlayBinding3) b[3], (RecyclerView) b[6], (SearchView) b[1], (Toolbar) b[2]), v);
        });
        // This constructor takes the component and the root, and init is not called.
        add(R.layout.custom_progress_layout, "custom_progress_layout", (c, v) -> new RecyclerViewBinding2(c, v));
        // The state view inside loading_state is also built with this class directly, without
        // going through this table.
        add(R.layout.shared_empty_error_layout, "shared_empty_error_layout", (c, v) -> new ViewStateActionsBinding(v));
        add(R.layout.custom_screen_confirm_button_container, "custom_screen_confirm_button_container", (c, v) -> new ItemSectionBinding(v));
        add(R.layout.item_category, "item_category", (c, v) -> init(new ItemTitleBindingImpl(c, v, (MaterialButton) v), v));
        // FilterToolbarBinding is registered for custom_location_toolbar_layout too; each layout
        // keeps its own tag and id here.
        add(R.layout.filter_toolbar, "filter_toolbar", (c, v) -> new FilterToolbarBinding(v));
        add(R.layout.constraint_toolbar_screen, "constraint_toolbar_screen", (c, v) -> {
            // Sixteen slots are mapped; only the ConstraintLayout root at 0 and the toolbar at 1
            // are passed.
            Object[] b = ViewDataBinding.mapBindings(c, v, 16, null, ConstraintToolbarScreenBinding.viewIdMap);
            return init(new ConstraintToolbarScreenBinding(c, v, (ConstraintLayout) b[0], (Toolbar) b[1]), v);
        });
        add(R.layout.item_branch_closure, "item_branch_closure", (c, v) -> {
            // With no view-id map, only views carrying data binding's own numbered tags fill
            // slots; here that is three TextViews at 1 to 3.
            Object[] b = ViewDataBinding.mapBindings(c, v, 4, null, null);
            return init(new BranchInfoBinding(c, v, (TextView) b[1], (TextView) b[2], (TextView) b[3]), v);
        });
        add(R.layout.item_branch_contact, "item_branch_contact", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, null);
            // Two TextViews, at slots 1 and 2.
            return init(new TwoLineTextBinding(c, v, (TextView) b[1], (TextView) b[2]), v);
        });
        add(R.layout.item_branch_header, "item_branch_header", (c, v) -> new TextRowBinding(v));
        add(R.layout.item_branch_note, "item_branch_note", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, null);
            // The TextView at 1 is passed before the LinearLayout root at 0 and the TextView at 2.
            return init(new HeaderTextBinding(c, v, (TextView) b[1], (LinearLayout) b[0], (TextView) b[2]), v);
        });
        add(R.layout.item_branch_other_info, "item_branch_other_info", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 2, null, null);
            return init(new StatusTextBinding2(c, v, (TextView) b[1]), v);
        });
        add(R.layout.item_branch_plan_visit, "item_branch_plan_visit", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 7, null, null);
            // Slots 1 to 6 in order; slot 4 is a LinearLayout and the rest are TextViews.
            return init(new LocationInfoBinding(c, v, (TextView) b[1], (TextView) b[2], (TextView) b[3], (LinearLayout) b[4], (TextView) b[5], (TextView) b[6]), v);
        });
        add(R.layout.item_branch_today_hours, "item_branch_today_hours", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 7, null, ContactInfoBinding.sViewsWithIds);
            // Seven slots with a view-id map; slots 1 to 5 are passed, with the LinearLayout at 4.
            return init(new ContactInfoBinding(c, v, (TextView) b[1], (TextView) b[2], (TextView) b[3], (LinearLayout) b[4], (TextView) b[5]), v);
        });
        // The two filter section headers are each built from the root alone, with no slots.
        add(R.layout.item_expandable_section_header, "item_expandable_section_header", (c, v) -> new CountBadgeBinding(v));
        add(R.layout.item_filter_section_header, "item_filter_section_header", (c, v) -> new CountTextBinding(v));
        add(R.layout.item_filter_checkbox, "item_filter_checkbox", (c, v) -> {
            // Four slots alternating CheckBox, TextView, RadioButton and TextView, so one row
            // layout carries both a check control and a radio control.
            Object[] b = ViewDataBinding.mapBindings(c, v, 5, null, null);
            return init(new CheckableItemBinding(c, v, (CheckBox) b[1], (TextView) b[2], (RadioButton) b[3], (TextView) b[4]), v);
        });
        add(R.layout.item_filter_switch, "item_filter_switch", (c, v) -> {
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, null);
            // The SwitchCompat at 1 and its TextView at 2.
            return init(new SwitchSettingBinding(c, v, (SwitchCompat) b[1], (TextView) b[2]), v);
        });
        // The root TextView itself is the bound view.
        add(R.layout.item_filter_subsection_header, "item_filter_subsection_header", (c, v) -> init(new TextDrawableBinding(c, v, (TextView) v), v));
        add(R.layout.checkout_progress_bar, "checkout_progress_bar", (c, v) -> new ProgressOverlayBinding2(v));
        add(R.layout.locations_main_content_layout, "locations_main_content_layout", (c, v) -> new ViewPagerBinding(v));
        add(R.layout.login_tabs, "login_tabs", (c, v) -> {
            // Eight slots; the tabs at 4 are passed before the toolbar at 3, then the pager at 5.
            Object[] b = ViewDataBinding.mapBindings(c, v, 8, null, LoginTabsBinding.sViewsWithIds);
            return init(new LoginTabsBinding(c, v, (MaterialButton) b[1], (MaterialButton) b[2], (TabLayout) b[4], (Toolbar) b[3], (ViewPager2) b[5]), v);
        });
        add(R.layout.checkout_error_detail, "checkout_error_detail", (c, v) -> {
            // The TextView at 2 comes before the toolbar at 1.
            Object[] b = ViewDataBinding.mapBindings(c, v, 5, null, DetailToolbarBinding.viewIdMap);
            return init(new DetailToolbarBinding(c, v, (TextView) b[2], (Toolbar) b[1]), v);
        });
        add(R.layout.item_shelf_section_header, "item_shelf_section_header", (c, v) -> {
            // The ConstraintLayout root at 0 and a TextView at 1.
            Object[] b = ViewDataBinding.mapBindings(c, v, 2, null, null);
            return init(new LabelledItemBinding(c, v, (ConstraintLayout) b[0], (TextView) b[1]), v);
        });
        add(R.layout.licenses_list, "licenses_list", (c, v) -> {
            // The list at 4 comes before the toolbar at 1.
            Object[] b = ViewDataBinding.mapBindings(c, v, 5, null, RecyclerToolbarBinding3.sViewsWithIds);
            return init(new RecyclerToolbarBinding3(c, v, (RecyclerView) b[4], (Toolbar) b[1]), v);
        });
        // about_app and fragment_app_version are built from the root alone, as are the other
        // screens registered below with one-argument constructors.
        add(R.layout.about_app, "about_app", (c, v) -> new ToolbarRecyclerBinding(v));
        add(R.layout.fragment_app_version, "fragment_app_version", (c, v) -> new FragmentAppVersionBinding(v));
        // The app switcher: a toolbar over the switcher's bar (app_switcher_bar, bound on its own).
        add(R.layout.activity_appswitcher, "activity_appswitcher", (c, v) -> init(new ContentCoordinatorBinding(c, v,
                DataBindingUtil.bind(v.findViewById(R.id.included_bar), c), v.findViewById(R.id.coordinator), v.findViewById(R.id.toolbar)), v));
        add(R.layout.web_page, "web_page", (c, v) -> new WebPageBinding2(v));
        // activity_appswitcher binds its included_bar with DataBindingUtil.bind, which reads that
        // view's tag back through getLayoutId and arrives here, so the bar's root must carry this
        // layout's tag. Its four views are found by id, and a missing id hands null to the
        // constructor.
        add(R.layout.app_switcher_bar, "app_switcher_bar", (c, v) -> init(new HeaderBindingImpl(c, v,
                v.findViewById(R.id.label), v.findViewById(R.id.input), v.findViewById(R.id.button), v.findViewById(R.id.list)), v));
        add(R.layout.library_message_detail, "library_message_detail", (c, v) -> {
            // The LinearLayout root at 0 is passed between the toolbar at 1 and the TextView at 3.
            Object[] b = ViewDataBinding.mapBindings(c, v, 5, null, ToolbarTitleLibraryBinding.viewIdMap);
            return init(new ToolbarTitleLibraryBinding(c, v, (TextView) b[2], (Toolbar) b[1], (LinearLayout) b[0], (TextView) b[3]), v);
        });
        add(R.layout.library_message_item, "library_message_item", (c, v) -> {
            // Three TextViews at 1 to 3, with no view-id map.
            Object[] b = ViewDataBinding.mapBindings(c, v, 4, null, null);
            return init(new SystemMessageBinding(c, v, (TextView) b[1], (TextView) b[2], (TextView) b[3]), v);
        });
        add(R.layout.library_message_list, "library_message_list", (c, v) -> {
            // Two included ViewStateActionsBinding objects, at slots 2 and 3, surround the list at
            // 4 and the toolbar at 1 in the constructor's order.
            Object[] b = ViewDataBinding.mapBindings(c, v, 5, BaseListToolbarBindingImpl.includes, BaseListToolbarBindingImpl.viewIds);
            return init(new BaseListToolbarBindingImpl(c, v, (ViewStateActionsBinding) b[2], (RecyclerView) b[4], (Toolbar) b[1], (ViewStateActionsBinding) b[3], (LinearLayout) b[0]), v);
        });
        add(R.layout.checked_out_list, "checked_out_list", (c, v) -> {
            // Six slots; the text at 2, the list at 3 and the toolbar at 1 are passed.
            Object[] b = ViewDataBinding.mapBindings(c, v, 6, null, ToolbarListBinding.sViewsWithIds);
            return init(new ToolbarListBinding(c, v, (TextView) b[2], (RecyclerView) b[3], (Toolbar) b[1]), v);
        });
        add(R.layout.checkout_success, "checkout_success", (c, v) -> {
            // One TextView, at slot 1 of three.
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, TextOnlyBinding.sViewsWithIds);
            return init(new TextOnlyBinding(c, v, (TextView) b[1]), v);
        });
        add(R.layout.close_toolbar, "close_toolbar", (c, v) -> new CloseToolbarBinding(v));
        add(R.layout.rfid_checkout_error, "rfid_checkout_error", (c, v) -> {
            // Ten slots; three TextViews at 3, 4 and 2, the toolbar at 1 and the
            // LinearLayoutButton at 9.
            Object[] b = ViewDataBinding.mapBindings(c, v, 10, null, ToolbarHeaderBinding.sViewsWithIds);
            return init(new ToolbarHeaderBinding(c, v, (TextView) b[3], (TextView) b[4], (TextView) b[2], (Toolbar) b[1], (LinearLayoutButton) b[9]), v);
        });
        // ListDetailBinding's view-id map holds another resource table's ids: the ids are looked up here.
        add(R.layout.checkout_error, "checkout_error", (c, v) -> {
            // Only two slots are read from mapBindings here; the other three views are found by id
            // and reach the constructor as null if their ids are missing.
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, null);
            return init(new ListDetailBinding(c, v, v.findViewById(R.id.title), v.findViewById(R.id.subtitle), (TextView) b[2],
                    (Toolbar) b[1], v.findViewById(R.id.checkoutButton)), v);
        });
        add(R.layout.item_location, "item_location", (c, v) -> {
            // Nine slots passed in order 1 to 8, mixing TextViews, ImageViews and layouts, so each
            // slot's element type must stay as cast.
            Object[] b = ViewDataBinding.mapBindings(c, v, 9, null, null);
            return init(new LocationItemBinding(c, v, (TextView) b[1], (ImageView) b[2], (TextView) b[3], (TextView) b[4],
                    (LinearLayoutButton) b[5], (LinearLayout) b[6], (ImageView) b[7], (TextView) b[8]), v);
        });
        // The onboarding screens: log-in, forgot PIN, its success page, no library card.
        add(R.layout.login_screen, "login_screen", (c, v) -> {
            // Seventeen slots; the constructor takes 4, 9, 7, 10, 8, 6, 5, 1, 3 and 2, with slot
            // 10 as a plain View and each text field followed by its layout.
            Object[] b = ViewDataBinding.mapBindings(c, v, 17, null, SearchToolbarBinding2.viewsWithIds);
            return init(new SearchToolbarBinding2(c, v, (ImageButton) b[4], (MaterialButton) b[9], (MaterialButton) b[7], (View) b[10], (MaterialButton) b[8],
                    (TextInputEditText) b[6], (TextInputLayout) b[5], (Toolbar) b[1], (TextInputEditText) b[3], (TextInputLayout) b[2]), v);
        });
        add(R.layout.text_input_screen, "text_input_screen", (c, v) -> {
            // Eight slots: the edit text at 3 and its layout at 2, then the text at 4, the button
            // at 5, the progress bar at 6 and the toolbar at 1.
            Object[] b = ViewDataBinding.mapBindings(c, v, 8, null, SearchFormBinding.indexByViewId);
            return init(new SearchFormBinding(c, v, (TextInputEditText) b[3], (TextInputLayout) b[2], (TextView) b[4], (MaterialButton) b[5], (ProgressBar) b[6], (Toolbar) b[1]), v);
        });
        // toolbar_button and dialog_buttons get two different branded toolbar bindings.
        add(R.layout.toolbar_button, "toolbar_button", (c, v) -> new BrandedToolbarBinding(v));
        add(R.layout.dialog_buttons, "dialog_buttons", (c, v) -> new BrandedToolbarBinding2(v));
        // A stored card's row in the card switcher.
        add(R.layout.item_library_card, "item_library_card", (c, v) -> new LibraryCardRowBinding(v));
        // The search screen.
        add(R.layout.fragment_search, "fragment_search", (c, v) -> new FragmentSearchBinding(v));
        // The location picker (ListScreenBinding2): toolbar, the branches and the progress include.
        add(R.layout.select_location_list, "select_location_list", (c, v) -> {
            // Slot 3 holds the progress include's binding because the includes array is given; the
            // FrameLayout at 2, the list at 5 and the toolbar at 1 are views.
            Object[] b = ViewDataBinding.mapBindings(c, v, 6, ListScreenBinding2.includedLayouts, ListScreenBinding2.viewIdsToIndex);
            return init(new ListScreenBinding2(c, v, (FrameLayout) b[2], (ProgressOverlayBinding3) b[3], (RecyclerView) b[5], (Toolbar) b[1]), v);
        });
        // The preferred locations (LocationDetailBinding2) and its shimmer and progress overlay includes.
        add(R.layout.preferred_locations_list, "preferred_locations_list", (c, v) -> new LocationDetailBinding2(v));
        // The root ShimmerFrameLayout is the bound view.
        add(R.layout.loading_preferred_location_layout, "loading_preferred_location_layout", (c, v) -> init(new ShimmerLabelBinding(c, v, (ShimmerFrameLayout) v), v));
        // loading_progress_overlay maps to ProgressOverlayBinding, a different class from the
        // ProgressOverlayBinding3 that several screens' includes are cast to.
        add(R.layout.loading_progress_overlay, "loading_progress_overlay", (c, v) -> new ProgressOverlayBinding(v));
        // Checkout: the finish screen and the manual checkout sheet.
        add(R.layout.checkout_finish, "checkout_finish", (c, v) -> {
            // The buttons at 3 and 4 surround the two TextViews at 2 and 1 in the constructor's
            // order.
            Object[] b = ViewDataBinding.mapBindings(c, v, 5, null, null);
            return init(new app.ui.binding.BrandedButtonsBinding2(c, v, (MaterialButton) b[3], (TextView) b[2], (TextView) b[1], (MaterialButton) b[4]), v);
        });
        // The settings list's rows (DelegateAdapter kinds 0 to 3): header, navigation, log-out, card.
        add(R.layout.item_settings_header, "item_settings_header", (c, v) -> new StatusTextBindingImpl(c, v));
        add(R.layout.item_settings_navigation, "item_settings_navigation", (c, v) -> {
            // The root at slot 0 is a FrameLayoutButton, and the label TextView is at 1.
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, null, FrameButtonBinding2.sViewsWithIds);
            return init(new FrameButtonBinding2(c, v, (FrameLayoutButton) b[0], (TextView) b[1]), v);
        });
        add(R.layout.item_settings_logout, "item_settings_logout", (c, v) -> {
            // Two slots; the MaterialButton at 1 is the only view passed.
            Object[] b = ViewDataBinding.mapBindings(c, v, 2, null, null);
            return new ButtonBinding2Impl(c, v, (MaterialButton) b[1]);
        });
        // The user card row is built from its root as LinearButtonBinding, and user_settings
        // receives the same class through its include at slot 7.
        add(R.layout.item_settings_user_card_layout, "item_settings_user_card_layout", (c, v) -> new LinearButtonBinding(v));
        // The filter screens' frame (ContentFrameBinding).
        add(R.layout.filter_screen, "filter_screen", (c, v) -> new ListScreenBinding4(v));
        // The save-search dialog and the save-search sheet get separate binding classes, one of
        // them from the databinding package.
        add(R.layout.dialog_save_search, "dialog_save_search", (c, v) -> new DialogSaveSearchBinding(v));
        add(R.layout.sheet_save_search, "sheet_save_search", (c, v) -> new SheetSaveSearchBinding(v));
        add(R.layout.search_type_sheet, "search_type_sheet", (c, v) -> new BrandedButtonsBinding(v));
        add(R.layout.manual_checkout, "manual_checkout", (c, v) -> {
            // Toolbar at 1, EditText at 2, ImageButton at 3 and MaterialButton at 4, passed in
            // slot order.
            Object[] b = ViewDataBinding.mapBindings(c, v, 5, null, null);
            return init(new app.ui.binding.ManualCheckoutBinding(c, v, (Toolbar) b[1], (android.widget.EditText) b[2], (ImageButton) b[3], (MaterialButton) b[4]), v);
        });
        // The library card page (LibraryCardBinding) and the card layout it includes.
        add(R.layout.library_card_page, "library_card_page", (c, v) -> {
            // Includes are given but no view-id map: slot 2 receives the included card layout's
            // binding, and the root itself is cast to NestedScrollView.
            Object[] b = ViewDataBinding.mapBindings(c, v, 3, app.ui.binding.LibraryCardBinding.sIncludes, null);
            return init(new app.ui.binding.LibraryCardBinding(c, v, (app.ui.binding.LibraryCardBinding2) b[2], (androidx.core.widget.NestedScrollView) v), v);
        });
        add(R.layout.content_library_card, "content_library_card", (c, v) -> new app.ui.binding.LibraryCardFragmentBinding(v));
        // Home: settings' customise-home screen and its section row.
        add(R.layout.customize_home_screen, "customize_home_screen", (c, v) -> new app.ui.binding.ConfirmButtonBinding(v));
        // The section row's binding is built from its root alone.
        add(R.layout.home_customization_item, "home_customization_item", (c, v) -> new app.ui.binding.HomeCustomizationItemBinding(v));
        // The borrowing screen: toolbar 1, list 2, and in the frame 3 the loading (4) and empty/error (5) includes.
        add(R.layout.borrowing_list, "borrowing_list", (c, v) -> {
            // The includes array makes slots 4 and 5 hold the loading and empty/error bindings,
            // which are passed before the list and the toolbar.
            Object[] b = ViewDataBinding.mapBindings(c, v, 8, app.ui.binding.RecyclerToolbarBinding.sIncludes, app.ui.binding.RecyclerToolbarBinding.sViewsWithIds);
            return init(new app.ui.binding.RecyclerToolbarBinding(c, v, (ViewStateActionsBinding) b[5], (ShimmerLoadingBinding2) b[4], (RecyclerView) b[2], (Toolbar) b[1]), v);
        });
        // The title and subtitle are found by id, not by slot.
        add(R.layout.borrowing_header_item, "borrowing_header_item", (c, v) ->
                init(new app.ui.binding.BorrowingHeaderBindingImpl(c, v, v.findViewById(R.id.title), v.findViewById(R.id.subtitle)), v));
        // Icon, title, value and subtitle are found by id; a missing id reaches the constructor as
        // null.
        add(R.layout.borrowing_status_item, "borrowing_status_item", (c, v) -> init(new app.ui.binding.BorrowingStatusBindingImpl(c, v,
                v.findViewById(R.id.icon), v.findViewById(R.id.title), v.findViewById(R.id.value), v.findViewById(R.id.subtitle)), v));
        // The web-content card row (DelegateAdapter kind 4).
        add(R.layout.item_web_content, "item_web_content", (c, v) -> new app.ui.binding.ImageBannerBinding(v));
        // The RFID tag decoder.
        add(R.layout.activity_form, "activity_form", (c, v) -> new databinding.ActivityFormBinding(v));
        // The locations tab and its location toolbar include.
        add(R.layout.locations_fragment, "locations_fragment", (c, v) -> new app.ui.binding.LocationsFragmentBinding(v));
        // The same binding class as filter_toolbar, under its own tag.
        add(R.layout.custom_location_toolbar_layout, "custom_location_toolbar_layout", (c, v) -> new FilterToolbarBinding(v));
        add(R.layout.feedback_form, "feedback_form", (c, v) -> new app.ui.binding.FeedbackFormBinding(v));
        // The unregister-account screen: toolbar 1, question 3, message 4, unregister 5, privacy 6, user card 7.
        add(R.layout.user_settings, "user_settings", (c, v) -> {
            // Slot 7 holds an included LinearButtonBinding rather than a view, which is why the
            // includes array is passed here.
            Object[] b = ViewDataBinding.mapBindings(c, v, 10, app.ui.binding.UserSettingsBinding.includes, app.ui.binding.UserSettingsBinding.sViewsWithIds);
            return init(new app.ui.binding.UserSettingsBinding(c, v, (TextView) b[3], (MaterialButton) b[6], (Toolbar) b[1],
                    (MaterialButton) b[5], (TextView) b[4], (app.ui.binding.LinearButtonBinding) b[7]), v);
        });
        // saved_search_actions uses SavedSearchItemBinding, while saved_search_item above uses
        // SavedSearchItemBindingImpl; the two are separate registrations.
        add(R.layout.saved_search_actions, "saved_search_actions", (c, v) -> new app.ui.binding.SavedSearchItemBinding(v));
        // The saved searches list (viewall/SavedSearchFragment).
        add(R.layout.fragment_saved_search, "fragment_saved_search", (c, v) -> new app.ui.binding.FragmentSavedSearchBinding(v));
        // The library cards dialog (LibraryCardFragment).
        add(R.layout.fragment_library_card, "fragment_library_card", (c, v) -> new databinding.FragmentLibraryCardBinding(v));
        // The web-content tabs: toolbar 1, the scroll view's container 2 with its includes (results 3,
        // page controls 4), the count label's include 5, app bar 6, scroll view 7, tabs 8, pager 9.
        add(R.layout.fragment_web_content, "fragment_web_content", (c, v) -> {
            // Slots 3, 4 and 5 are included bindings and the rest are views; slots 2 and 6 are not
            // passed.
            Object[] b = ViewDataBinding.mapBindings(c, v, 10, app.ui.binding.PagerWithTabsBinding.includedLayouts_, app.ui.binding.PagerWithTabsBinding.sparseArray_);
            return init(new app.ui.binding.PagerWithTabsBinding(c, v, (androidx.core.widget.NestedScrollView) b[7], (app.ui.binding.SettingsDestination) b[3],
                    (app.ui.binding.HeaderBinding) b[4], (app.ui.binding.ButtonTextBinding3) b[5], (com.google.android.material.tabs.TabLayout) b[8], (Toolbar) b[1],
                    (androidx.viewpager2.widget.ViewPager2) b[9]), v);
        });
        // item_pagination and item_result_layout carry the two binding classes that
        // fragment_web_content's slots 4 and 3 are cast to.
        add(R.layout.item_pagination, "item_pagination", (c, v) -> new app.ui.binding.HeaderBinding(v));
        add(R.layout.item_result_layout, "item_result_layout", (c, v) -> new app.ui.binding.SettingsDestination(v));
        // The settings screen: toolbar 1, app bar 2, frame 3, list 4.
        add(R.layout.fragment_settings, "fragment_settings", (c, v) -> {
            // Five slots; the list at 4 and the toolbar at 1 are passed.
            Object[] b = ViewDataBinding.mapBindings(c, v, 5, null, app.ui.binding.BackToolbarBinding.sViewsWithIds);
            return init(new app.ui.binding.BackToolbarBinding(c, v, (RecyclerView) b[4], (Toolbar) b[1]), v);
        });
        // The in-app web page screens' page: toolbar (slot 1), web view (3) and the progress include (4).
        add(R.layout.web_page_toolbar, "web_page_toolbar", (c, v) -> {
            // Same shape as settings_web_page: the progress include's binding at 4, the WebView at
            // 3 and the toolbar at 1.
            Object[] b = ViewDataBinding.mapBindings(c, v, 6, app.ui.binding.WebPageToolbarBinding.includedLayouts, app.ui.binding.WebPageToolbarBinding.idIndexMap);
            return init(new app.ui.binding.WebPageToolbarBinding(c, v, (ProgressOverlayBinding3) b[4], (android.webkit.WebView) b[3], (Toolbar) b[1]), v);
        });
        // My Shelves: the tab (its empty/error and loading includes bound by MyShelvesBinding) and its shelf row.
        add(R.layout.my_shelves, "my_shelves", (c, v) -> new app.ui.binding.MyShelvesBinding(v));
        // ShelfLinkDelegate inflates this layout through DataBindingUtil.inflate, which reaches
        // getDataBinder with this id, so the row's root needs this layout's tag.
        add(R.layout.item_shelf_row, "item_shelf_row", (c, v) -> new app.ui.binding.SizedLabelBinding(v));
        // The checkout camera screen.
        add(R.layout.checkout_scanner, "checkout_scanner", (c, v) -> new app.ui.binding.CheckoutBinding(v));
        // The home tab (HomeFragment): its layout, its header and its empty-section note.
        add(R.layout.home_fragment, "home_fragment", (c, v) -> new app.ui.binding.HoldDetailBinding(v));
        add(R.layout.home_action_bar, "home_action_bar", (c, v) -> {
            // Ten slots; slots 1 to 5 and 7 to 9 are passed, with the ConstraintLayout root at 0
            // between them and slot 6 left out.
            Object[] b = ViewDataBinding.mapBindings(c, v, 10, null, null);
            return init(new app.ui.binding.ItemLibraryCardBindingImpl(c, v, (android.widget.ImageButton) b[1], (android.widget.ImageButton) b[2],
                    (android.widget.ImageButton) b[3], (android.widget.ImageView) b[4], (TextView) b[5],
                    (androidx.constraintlayout.widget.ConstraintLayout) b[0], (TextView) b[7], (android.widget.ImageButton) b[8], (View) b[9]), v);
        });
        add(R.layout.custom_empty_section_layout, "custom_empty_section_layout", (c, v) -> {
            // The same builder shape as section_header, using SectionTitlesBinding's view-id map.
            Object[] b = ViewDataBinding.mapBindings(c, v, 4, null, SectionTitlesBinding.sViewsWithIds);
            return init(new SectionTitlesBinding(c, v, (TextView) b[1], (TextView) b[2], (TextView) b[3], (LinearLayout) b[0]), v);
        });
        // The search screen's suggestion row (LocationAdapter kind 2).
        add(R.layout.suggestion_item, "suggestion_item", (c, v) -> new app.ui.binding.SuggestionItemBinding(v));
        // The RFID checkout fragment's binding comes from the databinding package and is built
        // from the root alone.
        add(R.layout.fragment_rfid_checkout, "fragment_rfid_checkout", (c, v) -> new databinding.FragmentRfidCheckoutBinding(v));
        // The search results' rows: a title (SearchHeaderBinding), the title block it includes, a format of it.
        add(R.layout.item_search_result, "item_search_result", (c, v) -> new app.ui.binding.SearchHeaderBinding(v));
        add(R.layout.item_search_header, "item_search_header", (c, v) -> {
            // Nine slots passed in order 1 to 8: text, image, text, rating bar, layout, then three
            // texts.
            Object[] b = ViewDataBinding.mapBindings(c, v, 9, null, null);
            return init(new app.ui.binding.SearchResultItemBinding(c, v, (TextView) b[1], (ImageView) b[2], (TextView) b[3],
                    (androidx.appcompat.widget.AppCompatRatingBar) b[4], (LinearLayout) b[5], (TextView) b[6], (TextView) b[7], (TextView) b[8]), v);
        });
        // Built from the component and the root, without init.
        add(R.layout.item_search_result_format, "item_search_result_format", (c, v) -> new app.ui.binding.SearchResultBindingImpl(c, v));
        // The feedback list's section header (DelegateAdapter kind 5 inflates it by number).
        add(R.layout.feedback_section_header, "feedback_section_header", (c, v) -> init(new app.ui.binding.PlainBindingImpl(c, v), v));
        // The checked-out list's row (CheckedOutAdapter).
        add(R.layout.checked_out_item, "checked_out_item", (c, v) -> {
            // Nine slots passed in the constructor's order 5, 1, 8, 2, 0, 4, 3, 6 and 7, with the
            // LinearLayout root among them.
            Object[] b = ViewDataBinding.mapBindings(c, v, 9, null, null);
            return init(new app.ui.binding.CheckedOutItemBinding(c, v, (TextView) b[5], (android.widget.ImageView) b[1], (TextView) b[8],
                    (TextView) b[2], (LinearLayout) b[0], (TextView) b[4], (TextView) b[3], (TextView) b[6], (TextView) b[7]), v);
        });
        // The settings web page: toolbar (slot 1), web view (3) and the progress include (4).
        add(R.layout.settings_web_page, "settings_web_page", (c, v) -> {
            // The settings web page uses the same slot layout as web_page_toolbar, with its own
            // binding class.
            Object[] b = ViewDataBinding.mapBindings(c, v, 6, app.ui.binding.WebViewScreenBindingImpl.includes, app.ui.binding.WebViewScreenBindingImpl.viewsWithIds);
            return init(new app.ui.binding.WebViewScreenBindingImpl(c, v, (ProgressOverlayBinding3) b[4], (android.webkit.WebView) b[3], (Toolbar) b[1]), v);
        });
        // The item action sheet (ItemActionSheet).
        add(R.layout.bib_actions, "bib_actions", (c, v) -> new app.ui.binding.BibActionsBinding2(v));
        // The rating comment dialog (RatingCommentDialogFragment).
        add(R.layout.comment_form, "comment_form", (c, v) -> new app.ui.binding.CommentFormBinding(v));
    }

    // For bindings whose constructors take their views already found: tag the root and bind once.
    private static ViewDataBinding init(ViewDataBinding binding, View root) {
        // Attaches the binding to the root, so later lookups of the root's binding return this
        // object instead of building another.
        binding.setRootTag(root);
        // Marks every expression dirty, so the first pending-binding pass sets every view.
        binding.invalidateAll();
        return binding;
    }

    private static void add(int layoutId, String name, BiFunction<DataBindingComponent, View, ViewDataBinding> binder) {
        // Registering a layout id twice keeps only the later builder.
        BINDERS.put(layoutId, binder);
        // For example, bottom_nav becomes the key "layout/bottom_nav_0".
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binder = BINDERS.get(layoutId);
        // An unregistered layout id returns null before the tag is even read.
        if (binder == null) {
            return null;
        }
        Object tag = view.getTag();
        // A missing tag, an unknown tag, or a tag registered for another layout all throw; for
        // example, a root tagged layout/web_page_0 requested as bottom_nav fails here.
        if (!LAYOUT_IDS.containsKey(tag) || LAYOUT_IDS.get(tag) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        // The builder runs on every call, so each call returns a new binding.
        return binder.apply(bindingComponent, view);
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag yields 0.
        Integer layoutId = tag == null ? null : LAYOUT_IDS.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Returns the binding variable name that BR.NAMES holds for the id.
        return com.selsanex.BR.NAMES.get(id);
    }
}
