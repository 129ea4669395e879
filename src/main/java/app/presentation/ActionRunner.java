/*
 * Runs one of twenty small UI actions as a Kotlin no-argument function, chosen by selector. The
 * three fields are set once by the constructor and read only inside invoke. Each branch casts
 * receiver and argument to the types it needs, so a caller must pair each selector with matching
 * objects or invoke fails with a ClassCastException. Most branches fill a view binding, refresh a
 * view model with a library card, or navigate from the home screen. Each branch returns Unit
 * except selector 15, which returns a joined label string.
 */
package app.presentation;

import kotlin.collections.CollectionsKt;
import app.alerts.FontTarget;
import app.callbacks.Callback;
import app.checkout.CheckedOutFragment;
import app.config.StringProvider;
import app.dialog.DialogMessage;
import app.home.HomeSectionHolder;
import app.home.HomeViewModel;
import app.home.ToEventsFilterAction;
import app.home.ToExploreFilterAction;
import app.images.DisclaimerHolder;
import app.images.PromoHolder;
import app.library.adapters.ItemViewHolder;
import app.library.support.FragmentUtilsKt;
import app.library.support.HtmlUtils;
import app.library.support.ViewUtilsKt;
import app.librarycard.LibraryCardDialogMessage;
import app.librarycard.RefreshMode;
import app.media.ImageHolder;
import app.navigation.BaseFragment;
import app.performance.PerformanceEvent;
import app.promotions.PromoDisclaimerItem;
import app.promotions.PromoItem;
import app.search.CallbackDispatcher;
import app.strings2.LibrarySelectionStringKey;
import app.strings2.MediaCategory;
import app.strings2.TabKey;
import app.util.StringUtils;
import app.ui.binding.ConsortiumMemberItemBinding;
import app.ui.binding.InfoItemBinding;
import app.ui.binding.ItemSettingsBindingBase;
import app.ui.binding.RatingBinding;
import app.ui.binding.SettingsBindingBase;
import app.ui.webview.LambdaAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.selsanex.core.datamodels.BibsData;
import com.selsanex.core.datamodels.ParentLibraryInformation;
import com.selsanex.core.datamodels.RatingState;
import com.selsanex.core.datamodels.ShelfRowItem;
import com.selsanex.core.datamodels.requestmodel.PromosModel;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.fragments.checkout.CheckoutFragment;
import com.selsanex.ui.fragments.librarycard.LibraryCardFragment;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;
import com.selsanex.ui.fragments.mainfragments.home.HomeFragment;
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesFragment;
import com.selsanex.ui.fragments.ratings.RatingCommentDialogFragment;
import com.selsanex.ui.fragments.settings.interaction.SettingsWebViewFragment;
import com.selsanex.ui.fragments.shared.webview.DialogWebViewFragment;
import com.selsanex.ui.fragments.shared.webview.WebViewFragment;

import com.google.android.material.bottomappbar.BottomBarBinding;

public final class ActionRunner implements Function0 {
    /**
     * Values 0 to 18 pick their own branch. Every other value, negative ones included, runs the
     * default branch, which expects a RatingCommentDialogFragment and a ShelfRowItem.
     */
    public final int selector;
    /**
     * Held as Object and cast only when invoke runs, so a wrong type is not caught at
     * construction.
     */
    public final Object receiver;
    public final Object argument;

    public ActionRunner(int selector, Object receiver, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Stays null unless selector 14 manages to render its drawable; a null bitmap leaves the
        // image view untouched.
        Bitmap bitmap = null;
        boolean defaultValue = false;
        // Returned by every branch that does not return early; only selector 15 returns early.
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (selector) {
            case 0 -> {
                SplashFragment splashFragment = (SplashFragment) receiver;
                InfoItemBinding binding = splashFragment.binding;
                // A null binding means the fragment's binding property was never assigned, so the
                // Kotlin helper throws UninitializedPropertyAccessException naming it. The throw
                // null after it is never reached and only ends the branch for Java.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView view = binding.titleView;
                // View.VISIBLE (0) shows the title with the passed text, and View.GONE (8) hides
                // the icon without keeping its space.
                view.setVisibility(0);
                view.setText((String) argument);
                binding.iconView.setVisibility(8);
            }
            // Selectors 1, 2, 4, 5, 7, 8 and 18 share one shape: the argument is a
            // LibraryCardDialogMessage, and its card is handed to the receiver fragment's view
            // model with RefreshMode.FORCED.
            case 1 -> {
                Presenter presenter = SettingsWebViewFragment.presenter;
                ((SettingsWebViewFragment) receiver).getSettingsViewModel().refresh(((LibraryCardDialogMessage) argument).libraryCard, RefreshMode.FORCED);
            }
            case 2 -> {
                ((CheckoutFragment) receiver).getCartViewModel().refresh(((LibraryCardDialogMessage) argument).libraryCard, RefreshMode.FORCED);
            }
            // Takes the same argument as the refresh branches, but the card goes to removeCard on
            // the library view model instead.
            case 3 -> {
                ((CheckedOutFragment) receiver).getLibraryViewModel().removeCard(((LibraryCardDialogMessage) argument).libraryCard, RefreshMode.FORCED);
            }
            case 4 -> {
                ((DialogWebViewFragment) receiver).getWebViewModel().refresh(((LibraryCardDialogMessage) argument).libraryCard, RefreshMode.FORCED);
            }
            case 5 -> {
                ((WebViewFragment) receiver).getPatronViewModel().refresh(((LibraryCardDialogMessage) argument).libraryCard, RefreshMode.FORCED);
            }
            case 6 -> {
                // Shows the title and hides the icon as selector 0 does, but on a list item's
                // binding, and also shows its container.
                ItemViewHolder holder = (ItemViewHolder) receiver;
                String str = (String) argument;
                ConsortiumMemberItemBinding binding2 = holder.binding;
                binding2.iconView.setVisibility(8);
                binding2.container.setVisibility(0);
                binding2.titleView.setText(str);
            }
            case 7 -> {
                ((LibraryCardFragment) receiver).getCardViewModel().refresh(((LibraryCardDialogMessage) argument).libraryCard, RefreshMode.FORCED);
            }
            case 8 -> {
                ((BorrowingFragment) receiver).getBorrowingViewModel().refresh(((LibraryCardDialogMessage) argument).libraryCard, RefreshMode.FORCED);
            }
            case 9 -> {
                HomeFragment homeFragment = (HomeFragment) receiver;
                // The listener may be absent; then only the rating message is shown.
                BaseFragment baseFragment = homeFragment.swipeRefreshListener;
                if (baseFragment != null) {
                    baseFragment.refreshIfNeeded();
                }
                homeFragment.showRatingMessage((RatingState) argument);
            }
            // Receiver and argument swap roles here: the binding comes first and the HomeFragment
            // second. The close button is hidden, and the secondary button takes its place,
            // labelled with the library's full name. That button is also the anchor for the
            // consortia tooltip.
            case 10 -> {
                ItemSettingsBindingBase binding3 = (ItemSettingsBindingBase) receiver;
                binding3.closeButton.setVisibility(8);
                TextView textView = binding3.secondaryButton;
                textView.setVisibility(0);
                HomeFragment homeFragment2 = (HomeFragment) argument;
                textView.setText(homeFragment2.getHomeViewModel().strings.getLibraryFullName());
                HomeFragment.showConsortiaTooltips$default(homeFragment2, null, textView, 1);
            }
            // Records a START performance event on the receiver's view model, then navigates with
            // an events filter action tagged Presenter.HOME. The navigation runs from the holder's
            // owner, which must be a HomeFragment.
            case 11 -> {
                ((HomeFragment) receiver).getHomeViewModel().recordPerformanceEvent(PerformanceEvent.START);
                HomeSectionHolder holder2 = (HomeSectionHolder) argument;
                Presenter presenter2 = Presenter.HOME;
                ToEventsFilterAction action = new ToEventsFilterAction(presenter2);
                FragmentUtilsKt.applyFragmentTag((HomeFragment) holder2.owner, action);
            }
            // Same sequence as selector 11, but the action opens the explore filter.
            case 12 -> {
                ((HomeFragment) receiver).getHomeViewModel().recordPerformanceEvent(PerformanceEvent.START);
                HomeSectionHolder holder3 = (HomeSectionHolder) argument;
                Presenter presenter3 = Presenter.HOME;
                ToExploreFilterAction action2 = new ToExploreFilterAction(presenter3);
                FragmentUtilsKt.applyFragmentTag((HomeFragment) holder3.owner, action2);
            }
            // Resets the rating bar to zero stars and sets the bottom bar title to the current
            // value of the home view model's loadingLabel, cast to String.
            case 13 -> {
                HomeFragment homeFragment3 = (HomeFragment) argument;
                RatingBinding binding4 = (RatingBinding) receiver;
                ((AppCompatRatingBar) binding4.ratingBar).setRating(0.0f);
                ((TextView) ((BottomBarBinding) binding4.bottomBar).titleView).setText((String) homeFragment3.getHomeViewModel().loadingLabel.getValue());
            }
            case 14 -> {
                // getDrawable can return null, in which case bitmap stays null and the image is
                // left as it was.
                Drawable drawable = ((HomeFragment) receiver).requireContext().getDrawable(2131230942);
                if (drawable != null) {
                    int intrinsicWidth = drawable.getIntrinsicWidth();
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    boolean z = drawable instanceof BitmapDrawable;
                    // A BitmapDrawable without a bitmap is skipped, leaving bitmap null; any other
                    // drawable goes on to be converted.
                    if (!z || ((BitmapDrawable) drawable).getBitmap() != null) {
                        if (z) {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                            if (bitmapDrawable.getBitmap() == null) {
                                throw new IllegalArgumentException("bitmap is null");
                            }
                            // Reuses the bitmap when it already matches the intrinsic size;
                            // otherwise makes a filtered scaled copy. For example, intrinsic 48x48
                            // over a 96x96 bitmap yields a new 48x48 bitmap.
                            if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                                bitmap = bitmapDrawable.getBitmap();
                            } else {
                                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                            }
                        } else {
                            // Other drawables are drawn into a new bitmap of their intrinsic size.
                            // The old bounds are saved because drawing needs bounds of 0,0 to
                            // width,height, and they are restored afterwards for other users of
                            // the drawable. createBitmap rejects a width or height of zero or
                            // less.
                            Rect bounds = drawable.getBounds();
                            int i = bounds.left;
                            int i2 = bounds.top;
                            int i3 = bounds.right;
                            int i4 = bounds.bottom;
                            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                            drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                            drawable.draw(new Canvas(bitmap));
                            drawable.setBounds(i, i2, i3, i4);
                        }
                    }
                }
                if (bitmap != null) {
                    ((ImageView) ((ImageHolder) argument).imageView).setImageBitmap(bitmap);
                }
            }
            case 15 -> {
                ParentLibraryInformation information = ((HomeViewModel) receiver).sharedPreferences.getParentConsortiumInformation();
                // True only when stored information exists and isConsortium() is exactly TRUE; a
                // null flag counts as false.
                boolean isConsortium = information != null ? Intrinsics.areEqual(information.isConsortium(), Boolean.TRUE) : defaultValue;
                StringProvider strings = (StringProvider) argument;
                // Returns early with the library name joined to a second label. A consortium gets
                // the select-another-library accessibility label; otherwise the Home tab label is
                // used.
                return isConsortium ? HtmlUtils.join(CollectionsKt.listOf(new String[]{strings.getLibraryFullName(), strings.getStringForKey(LibrarySelectionStringKey.SELECT_ANOTHER_LIBRARY_ACCESSIBILITY_LABEL.getKey())})) : HtmlUtils.join(CollectionsKt.listOf(new String[]{strings.getLibraryFullName(), strings.getStringForKey(TabKey.HOME.getKey())}));
            }
            case 16 -> {
                DisclaimerHolder disclaimerHolder = (DisclaimerHolder) receiver;
                Context context = disclaimerHolder.binding.root.getContext();
                PromoDisclaimerItem item = (PromoDisclaimerItem) argument;
                CallbackDispatcher dispatcher = new CallbackDispatcher(7);
                DialogMessage message = item.message;
                FontTarget target = new FontTarget(context);
                String title = message.title;
                // The title is set only when StringUtils.isNotBlank accepts it; otherwise the
                // dialog has no title.
                if (StringUtils.isNotBlank(title)) {
                    FontTarget.setTitle(target, title);
                }
                // The description is HTML, parsed into styled text before it becomes the dialog
                // message.
                Spanned spanned = Html.fromHtml(message.description, 0);
                FontTarget.setMessage(target, spanned);
                // A click on the positive button goes through the adapter to a CallbackDispatcher
                // created just for this dialog.
                LambdaAdapter adapter = new LambdaAdapter(2, dispatcher);
                FontTarget.setPositiveButton(target, message.positiveActionText, adapter, 1);
                target.show();
            }
            case 17 -> {
                PromoHolder promoHolder = (PromoHolder) receiver;
                Callback listener = promoHolder.callback;
                // With no callback attached the click is dropped. Otherwise the PromosModel is
                // wrapped in a new PromoItem and passed on.
                if (listener != null) {
                    listener.onItemClick(new PromoItem((PromosModel) argument));
                }
            }
            case 18 -> {
                ((MyShelvesFragment) receiver).getShelvesViewModel().refresh(((LibraryCardDialogMessage) argument).libraryCard, RefreshMode.FORCED);
            }
            default -> {
                // Reached by any selector outside 0 to 18. The leading icon is shown first. Its
                // drawable is replaced only when the row has bib data with a format; otherwise it
                // keeps whatever drawable it already had.
                RatingCommentDialogFragment ratingCommentDialogFragment = (RatingCommentDialogFragment) receiver;
                SettingsBindingBase settingsBindingBase = ratingCommentDialogFragment.binding;
                if (settingsBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                settingsBindingBase.leadingIcon.setVisibility(0);
                BibsData bibData = ((ShelfRowItem) argument).getBibData();
                if (bibData != null) {
                    MediaCategory bibFormat = bibData.getBibFormat();
                    if (bibFormat != null) {
                        SettingsBindingBase settingsBindingBase2 = ratingCommentDialogFragment.binding;
                        if (settingsBindingBase2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The icon resource is chosen from the format by
                        // ViewUtilsKt.getMaterialIconRes and loaded through the fragment's
                        // context.
                        Drawable drawable2 = ratingCommentDialogFragment.requireContext().getDrawable(ViewUtilsKt.getMaterialIconRes(bibFormat));
                        settingsBindingBase2.leadingIcon.setImageDrawable(drawable2);
                    }
                }
            }
        }
        return unit;
    }
}
