/*
 * Packs many small UI callbacks into one Function1 class, each running on the owner object
 * captured at construction. The constructor's caseId fixes which switch branch invoke runs, and
 * host must be the type that branch casts it to: an activity, fragment, view holder, view model,
 * view, binding, enum key or model. Most branches act for their side effects on that owner and
 * return Unit.INSTANCE, and a few compute and return a value instead. Branches that read lateinit
 * fields on the owner throw Kotlin's uninitialized-property exception when the field has not been
 * set yet. Any caseId outside 0 to 28 falls through to the location-update branch.
 */
package app.dispatch;

import app.accountswitch.AuthEvent;
import app.adapter.SavedSearchesAdapter;
import app.adapter.SortComparator;
import app.borrowing.FeatureFlagController;
import app.branch.location.LocationViewModel;
import app.cards2.UserSwitchFragment;
import app.cards2.UserSwitchSheet;
import app.checkout.error.CheckoutErrorDialogFragment;
import app.checkout.error.CheckoutErrorFragmentArgs;
import app.checkout.error.RFIDCheckoutErrorFragmentArgs;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import app.util.BitmapUtils;
import androidx.navigation.fragment.NavHostFragment;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.config.StringProvider;
import app.credentials.SharedPreferenceStorage;
import kotlin.NoWhenBranchMatchedException;
import app.eventsfilter.EventsFilterState;
import app.eventsfilter.EventsFilterViewModel;
import app.eventsfilter.IdleState;
import app.explore.ExploreFilterViewModel;
import app.explore.FilterEvent;
import app.explore.FiltersReady;
import app.feedback.FeedbackViewModel;
import com.afollestad.materialdialogs.MaterialDialog;
import app.repository.LibraryRepository;
import kotlin.jvm.functions.Function1;
import app.holder.HoursPresenter;
import app.home.AccountStatus;
import app.home.HomeSectionHolder;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import app.library.DisplayItem;
import app.library.LibraryInformationLoader;
import app.library.LocationTracker;
import app.library.LiveEventWrapper;
import app.library.ShelvesInfoEvent;
import app.library.adapters.ItemViewHolder;
import app.library.support.ActionCard;
import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;
import app.util.MessageReadKt;
import app.library.support.StringFormatter;
import app.librarycard.LibraryCardHostFragment;
import app.librarycard.RefreshMode;
import app.librarymessage.LibraryMessageAdapter;
import app.librarymessage.LibraryMessageViewModel;
import app.locationfilter.ExploreCallback;
import app.locationfilter.ExploreCategory;
import location.filter.ViewState;
import location.filter.FilterOptionAdapter;
import location.filter.ResultsState;
import location.filter.LocationFilterFragment;
import location.filter.LoadedState;
import location.filter.ErrorState;
import location.filter.NavigationTarget;
import app.locations.LocationsViewModel;
import app.locations2.LocationDataUpdater;
import androidx.navigation.ActionOnlyNavDirections;
import app.outcome.OutcomeHolder;
import app.presentation.SplashFragment;
import app.rfid.settings.RfidSettingsViewModel;
import app.sections.CheckBoxFilter;
import app.sections.EmptyItem;
import app.sections.SectionHeader;
import models.NavigationType;
import app.settings.items.NavigationRowItem;
import app.splash.StartupViewModel;
import app.strings2.HomeStringKey;
import app.strings2.LocalizableError;
import app.strings2.LocationStrings;
import app.ui.binding.ConsortiumMemberItemBinding;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.InfoItemBinding;
import app.ui.webview.StatusLevel;
import app.ui.webview.ViewUtilsKt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import com.selsanex.R;
import com.selsanex.core.datamodels.BranchData;
import com.selsanex.core.datamodels.Consortium;
import com.selsanex.core.datamodels.EventsFilterDataModel;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.LocationData;
import com.selsanex.core.datamodels.LocationFacilityFilter;
import com.selsanex.core.datamodels.LocationFilterDataModel;
import com.selsanex.core.datamodels.LocationFilterSelectionInput;
import com.selsanex.core.datamodels.Outcome;
import com.selsanex.core.datamodels.ParentLibraryInformation;
import com.selsanex.core.datamodels.SearchFilterDataModel;
import com.selsanex.core.datamodels.SystemMessageData;
import com.selsanex.core.datamodels.requestmodel.PromosModel;
import com.selsanex.coreui.PersonalizedPromosKt;
import com.selsanex.helpers.Presenter;
import com.selsanex.ui.activities.consortia.LibraryMembersSelectionActivity;
import com.selsanex.ui.activities.main.MainActivity;
import com.selsanex.ui.activities.onboarding.OnboardingActivity;
import com.selsanex.ui.activities.registration.RegistrationActivity;
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;
import com.selsanex.ui.fragments.checkout.error.RFIDCheckoutErrorFragment;
import com.selsanex.ui.fragments.consortiamembers.NavigateFrom;
import com.selsanex.ui.fragments.feedback.input.success.FeedbackInputSuccessFragment;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment;
import com.selsanex.ui.fragments.settings.interaction.version.AppVersionFragment;
import com.selsanex.ui.viewhelpers.FrameLayoutButton;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

// Single-argument callback: caseId selects the behaviour, host is the captured owner object.
public final class UiActionHandler implements Function1 {
    /**
     * This value is set once by the constructor. Values 0 to 28 each select their own branch of
     * invoke, and any other value runs the default branch, which treats host as a
     * LocationViewModel.
     */
    public final int caseId;
    /**
     * The runtime type this must have depends on caseId. If the pairing does not match, the first
     * cast inside invoke throws a ClassCastException.
     */
    public final Object host;

    public UiActionHandler(int caseId, Object host) {
        this.caseId = caseId;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg0) {
        // Cases 5, 25 and 26 return a boxed Boolean and case 23 returns a String. Cases 11, 19 and
        // 27 return whatever their helper call produces, and every other branch returns
        // Unit.INSTANCE.
        switch (caseId) {
            case 0: {
                AuthEvent event = (AuthEvent) arg0;
                int startFlags = MainActivity.defaultFlags;
                // Only events other than LOGGED_IN and CARD_ADDED send the user out of
                // MainActivity. For those two events the branch does nothing and returns Unit.
                if (event != AuthEvent.LOGGED_IN && event != AuthEvent.CARD_ADDED) {
                    MainActivity mainActivity = (MainActivity) host;
                    AuthController viewModel = mainActivity.getViewModel();
                    boolean isConsortium = false;
                    // The stored parent-consortium info is checked first. Only when it gives no
                    // flag is the branch library's consortium record consulted, and when neither
                    // gives a flag the user is treated as not in a consortium.
                    ParentLibraryInformation parentLibraryInformation = viewModel.getSharedPreferenceStorage().getParentConsortiumInformation();
                    Boolean consortiumFlag = parentLibraryInformation != null ? parentLibraryInformation.isConsortium() : null;
                    if (consortiumFlag != null) {
                        isConsortium = consortiumFlag.booleanValue();
                    } else {
                        LibraryInformation libraryInformation = viewModel.getBranchInformation().getLibraryInformation();
                        if (libraryInformation != null) {
                            Consortium consortium = libraryInformation.getConsortium();
                            consortiumFlag = consortium != null ? consortium.isConsortium() : null;
                        }
                        if (consortiumFlag != null) {
                            isConsortium = consortiumFlag.booleanValue();
                        }
                    }
                    // If a consortium member has already been chosen, the user goes straight to
                    // OnboardingActivity. Otherwise the member picker opens, with ONBOARDING
                    // passed as both the presenter and the navigatedFrom value.
                    if (isConsortium) {
                        if (mainActivity.getViewModel().getSharedPreferenceStorage().getSelectedConsortiaMember() != null) {
                            mainActivity.startActivity(new Intent((Context) mainActivity, (Class<?>) OnboardingActivity.class));
                        } else {
                            mainActivity.getViewModel().getSharedPreferenceStorage().setSelectedConsortiaMember(null);
                            Bundle bundle = new Bundle();
                            Presenter presenter = Presenter.ONBOARDING;
                            bundle.putSerializable("presenter", presenter);
                            NavigateFrom navigateFrom = NavigateFrom.ONBOARDING;
                            bundle.putSerializable("navigatedFrom", navigateFrom);
                            Intent intent = new Intent((Context) mainActivity, (Class<?>) LibraryMembersSelectionActivity.class);
                            intent.putExtras(bundle);
                            intent.putExtra("navigatedFrom", (Serializable) navigateFrom);
                            intent.putExtra("presenter", (Serializable) presenter);
                            mainActivity.startActivity(intent);
                        }
                    } else {
                        mainActivity.startActivity(new Intent((Context) mainActivity, (Class<?>) OnboardingActivity.class));
                    }
                    // The activity finishes after the new one starts on each path that reaches
                    // here, so MainActivity is no longer on the back stack behind onboarding or
                    // the member picker.
                    mainActivity.finish();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Bitmap bitmap = (Bitmap) arg0;
                Intrinsics.checkNotNullParameter(bitmap, "it");
                // The splash title is replaced by the loaded image. Visibility 8 is View.GONE and
                // 0 is View.VISIBLE.
                InfoItemBinding infoItemBinding = ((SplashFragment) host).binding;
                if (infoItemBinding != null) {
                    infoItemBinding.titleView.setVisibility(8);
                    ImageView imageView = infoItemBinding.iconView;
                    imageView.setVisibility(0);
                    imageView.setImageBitmap(bitmap);
                    return Unit.INSTANCE;
                }
                // A null binding means the lateinit property was read before assignment, so
                // Kotlin's uninitialized-property exception is raised. The throw null after it is
                // never reached and only ends the branch for Java's flow checks; the same pattern
                // recurs in later cases.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                final Unit unit = (Unit) arg0;
                int startFlags = RegistrationActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(unit, "it");
                RegistrationActivity registrationActivity = (RegistrationActivity) host;
                registrationActivity.getClass();
                // finishAffinity closes the registration activity and the activities below it that
                // share its affinity, so the newly started MainActivity is left as the entry
                // point.
                registrationActivity.startActivity(new Intent((Context) registrationActivity, (Class<?>) MainActivity.class));
                registrationActivity.finishAffinity();
                return Unit.INSTANCE;
            }
            case 3: {
                final List list = (List) arg0;
                AboutAppFragment aboutAppFragment = (AboutAppFragment) host;
                SavedSearchesAdapter settingsAdapter = aboutAppFragment.adapter;
                if (settingsAdapter != null) {
                    // If the observed list is null, this throws a NullPointerException before the
                    // adapter is touched.
                    Intrinsics.checkNotNull(list);
                    // Each incoming row is rebuilt as a new NavigationRowItem from its title and
                    // navigation type, and the resulting new list is what gets submitted.
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : list) {
                        NavigationRowItem navigationItem = (NavigationRowItem) obj;
                        String title = navigationItem.title;
                        NavigationType settingsItem = navigationItem.navigationType;
                        arrayList.add(new NavigationRowItem(title, title, settingsItem));
                    }
                    settingsAdapter.submitList(arrayList);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("settingsAdapter");
                throw null;
            }
            case 4: {
                final StartupViewModel startupViewModel = (StartupViewModel) host;
                DisplayItem displayItem = (DisplayItem) arg0;
                // Only a ShelvesInfoEvent carries a payload here. Its value is wrapped in a
                // LiveEventWrapper before being posted to navigationEvents, and any other
                // DisplayItem is ignored.
                if (displayItem instanceof ShelvesInfoEvent) {
                    startupViewModel.navigationEvents.setValue(new LiveEventWrapper(((ShelvesInfoEvent) displayItem).value));
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // This branch decides whether another location can be added. The answer is true
                // only while fewer than 3 locations are held and fewer than the library has
                // branches.
                boolean canAddMore = true;
                List locations = (List) arg0;
                LocationsViewModel locationsViewModel = (LocationsViewModel) host;
                if (locations.size() < 3) {
                    int size = locations.size();
                    LibraryInformation libraryInformation = ((LibraryInformationLoader) locationsViewModel.getLibraryInformationProvider()).getLibraryInformation();
                    List<BranchData> branchList;
                    int branchCount;
                    // With no library information or no branch list the branch count is 0, so any
                    // location count, even 0, gives false. For example, 2 locations with 5
                    // branches gives true, while 2 locations with 2 branches gives false.
                    if (libraryInformation != null && (branchList = libraryInformation.getBranchList()) != null) {
                        branchCount = branchList.size();
                    } else {
                        branchCount = 0;
                    }
                    if (size >= branchCount) {
                        canAddMore = false;
                    }
                } else {
                    canAddMore = false;
                }
                return canAddMore;
            }
            case 6: {
                final CheckoutErrorFragment checkoutErrorFragment = (CheckoutErrorFragment) host;
                Intrinsics.checkNotNullParameter((View) arg0, "it");
                // The error text comes from the live scan status first, then from the error view
                // model's stored details, then an empty string. This guarantees the dialog
                // argument is never null.
                String errorDetails = (String) checkoutErrorFragment.getCheckoutViewModel().getScanStatusLiveData().getValue();
                if (errorDetails == null) {
                    errorDetails = checkoutErrorFragment.getErrorViewModel().errorDetails;
                }
                if (errorDetails == null) {
                    errorDetails = "";
                }
                Presenter presenter = Presenter.CHECKOUT_ERROR;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                // The arguments are attached before show so they are in place when the dialog is
                // added. Showing it through the child fragment manager ties the dialog to this
                // fragment instead of the activity.
                CheckoutErrorDialogFragment checkoutErrorDialogFragment = new CheckoutErrorDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("errorDetails", errorDetails);
                bundle.putSerializable("presenter", presenter);
                checkoutErrorDialogFragment.setArguments(bundle);
                checkoutErrorDialogFragment.show(checkoutErrorFragment.getChildFragmentManager(), null);
                return Unit.INSTANCE;
            }
            case 7: {
                final RFIDCheckoutErrorFragment rfidCheckoutErrorFragment = (RFIDCheckoutErrorFragment) host;
                Intrinsics.checkNotNullParameter((View) arg0, "it");
                // Unlike case 6, no scan status is consulted: only the stored error details, or an
                // empty string, reach the dialog, which is tagged with the RFID presenter.
                String errorDetails = rfidCheckoutErrorFragment.getErrorViewModel().errorDetails;
                if (errorDetails == null) {
                    errorDetails = "";
                }
                Presenter presenter = Presenter.RFID_CHECKOUT_ERROR;
                Intrinsics.checkNotNullParameter(presenter, "presenter");
                CheckoutErrorDialogFragment checkoutErrorDialogFragment = new CheckoutErrorDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("errorDetails", errorDetails);
                bundle.putSerializable("presenter", presenter);
                checkoutErrorDialogFragment.setArguments(bundle);
                checkoutErrorDialogFragment.show(rfidCheckoutErrorFragment.getChildFragmentManager(), null);
                return Unit.INSTANCE;
            }
            case 8: {
                AppVersionFragment appVersionFragment = (AppVersionFragment) host;
                Intrinsics.checkNotNullParameter((View) arg0, "it");
                // Navigation to settings happens only when dismissActionDescription currently
                // holds true; otherwise the click has no effect.
                if (((Boolean) appVersionFragment.getViewModel().dismissActionDescription.getValue()).booleanValue()) {
                    FragmentUtilsKt.applyFragmentTag(appVersionFragment, new ActionOnlyNavDirections(R.id.actionToSettingsFragment));
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Bitmap bitmap = (Bitmap) arg0;
                Intrinsics.checkNotNullParameter(bitmap, "it");
                ItemViewHolder itemViewHolder = (ItemViewHolder) host;
                // The loaded member logo is shown and the container is hidden with visibility 8
                // (View.GONE), so the icon takes the container's place in the row.
                itemViewHolder.binding.iconView.setImageBitmap(bitmap);
                ConsortiumMemberItemBinding consortiumMemberItemBinding = itemViewHolder.binding;
                consortiumMemberItemBinding.iconView.setVisibility(0);
                consortiumMemberItemBinding.container.setVisibility(8);
                return Unit.INSTANCE;
            }
            case 10: {
                final Outcome outcome = (Outcome) arg0;
                // The non-null outcome is passed unchanged to the holder's onOutcome function.
                Intrinsics.checkNotNullParameter(outcome, "outcome");
                ((OutcomeHolder) host).onOutcome.invoke(outcome);
                return Unit.INSTANCE;
            }
            case 11: {
                final LocalizableError localizableError = (LocalizableError) arg0;
                // A null error throws here. Otherwise the error is turned into an okay card
                // localized through the view model's strings data source, and that card is
                // returned.
                Intrinsics.checkNotNull(localizableError);
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel) host;
                return ActionCard.buildOkayCard(localizableError, feedbackViewModel.stringsDataSource);
            }
            case 12: {
                Intrinsics.checkNotNullParameter((View) arg0, "it");
                // With inclusive set to false, entries above the actionToHomeSettings destination
                // are popped and that destination stays on top.
                NavHostFragment.findNavController((FeedbackInputSuccessFragment) host).popBackStack(R.id.actionToHomeSettings, false);
                return Unit.INSTANCE;
            }
            case 13: {
                Bitmap bitmap = (Bitmap) arg0;
                Intrinsics.checkNotNullParameter(bitmap, "it");
                ((ImageView) host).setImageBitmap(bitmap);
                return Unit.INSTANCE;
            }
            case 14: {
                final MaterialDialog fontTarget = (MaterialDialog) arg0;
                Intrinsics.checkNotNullParameter(fontTarget, "it");
                LibraryCardHostFragment cardDetailFragment = (LibraryCardHostFragment) host;
                // The dialog argument is only null-checked. The refresh is for whichever card the
                // card-state view model has selected at this moment, and it is flagged as MANUAL.
                cardDetailFragment.getViewModel().refresh(cardDetailFragment.getCardStateViewModel().getSelectedCard(), RefreshMode.MANUAL);
                return Unit.INSTANCE;
            }
            case 15: {
                final ArrayList messages = (ArrayList) arg0;
                LibraryMessageListFragment libraryMessageListFragment = (LibraryMessageListFragment) host;
                SharedPreferenceStorage sharedPreferenceStorage = libraryMessageListFragment.sharedPreferenceStorage;
                if (sharedPreferenceStorage == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceStorage");
                    throw null;
                }
                // The read-message records are reloaded from preferences on every emission and
                // cached in savedFilter. When nothing is stored, savedFilter falls back to an
                // empty list.
                List storedReadMessages = (List) sharedPreferenceStorage.getReadMessagesData();
                if (storedReadMessages == null) {
                    storedReadMessages = EmptyList.INSTANCE;
                }
                libraryMessageListFragment.savedFilter = storedReadMessages;
                Intrinsics.checkNotNull(messages);
                // Each message is updated in place in this order: read flag, formatted timestamp,
                // then an accessibility label built from the timestamp, text and read flag. The
                // timestamp has to be set before the label because the label step reads it back;
                // null text becomes an empty string.
                for (Object item : messages) {
                    SystemMessageData systemMessageData = (SystemMessageData) item;
                    List readMessages = libraryMessageListFragment.savedFilter;
                    if (readMessages == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("savedFilter");
                        throw null;
                    }
                    boolean isRead = MessageReadKt.isRead(systemMessageData, readMessages);
                    systemMessageData.setMessageRead(Boolean.valueOf(isRead));
                    systemMessageData.setTimeStampText(LibraryRepository.getSystemMessageText(libraryMessageListFragment.getListViewModel().getFormatter(), systemMessageData));
                    LibraryMessageViewModel messageViewModel = libraryMessageListFragment.getListViewModel();
                    String timeStampText = systemMessageData.getTimeStampText();
                    if (timeStampText == null) {
                        timeStampText = "";
                    }
                    String message = systemMessageData.getMessage();
                    String messageText = message != null ? message : "";
                    systemMessageData.setContentDescription(messageViewModel.buildAccessibleLabel(timeStampText, messageText, isRead));
                }
                LibraryMessageAdapter libraryMessageAdapter = libraryMessageListFragment.libraryMessageListAdapter;
                if (libraryMessageAdapter != null) {
                    // The same list that was just updated in place is what the adapter receives.
                    libraryMessageAdapter.submitMessages(messages);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("libraryMessageListAdapter");
                throw null;
            }
            case 16: {
                final LibraryMessageViewModel libraryMessageViewModel = (LibraryMessageViewModel) host;
                DisplayItem displayItem = (DisplayItem) arg0;
                if (displayItem instanceof ShelvesInfoEvent) {
                    libraryMessageViewModel.messageEvents.setValue(((ShelvesInfoEvent) displayItem).value);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                final List users = (List) arg0;
                UserSwitchSheet userSwitchSheet = (UserSwitchSheet) host;
                Intrinsics.checkNotNull(users);
                // The users are sorted into a new list rather than in place, and a further copy
                // made by toList is what the adapter gets.
                List sortedUsers = CollectionsKt.sortedWith(users, new SortComparator(9));
                SavedSearchesAdapter savedSearchesAdapter = userSwitchSheet.userSwitchAdapter;
                if (savedSearchesAdapter != null) {
                    savedSearchesAdapter.submitList(CollectionsKt.toList(sortedUsers));
                    // notifyDataSetChanged follows the submit, so the adapter is also told its
                    // whole data set changed.
                    savedSearchesAdapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("userSwitchAdapter");
                throw null;
            }
            case 18: {
                final List users = (List) arg0;
                UserSwitchFragment userSwitchFragment = (UserSwitchFragment) host;
                Intrinsics.checkNotNull(users);
                // This is the same flow as case 17, but for the fragment host and with a different
                // SortComparator argument.
                List sortedUsers = CollectionsKt.sortedWith(users, new SortComparator(10));
                SavedSearchesAdapter savedSearchesAdapter = userSwitchFragment.userSwitchAdapter;
                if (savedSearchesAdapter != null) {
                    savedSearchesAdapter.submitList(CollectionsKt.toList(sortedUsers));
                    savedSearchesAdapter.notifyDataSetChanged();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("userSwitchAdapter");
                throw null;
            }
            case 19: {
                final String text = (String) arg0;
                Intrinsics.checkNotNullParameter(text, "it");
                // Capitalization is delegated to the host presenter and its result is returned as
                // this callback's value.
                return ((HoursPresenter) host).capitalize(text);
            }
            case 20: {
                final FeatureFlagController featureFlagController = (FeatureFlagController) host;
                DisplayItem displayItem = (DisplayItem) arg0;
                if (displayItem instanceof ShelvesInfoEvent) {
                    featureFlagController.events.setValue(((ShelvesInfoEvent) displayItem).value);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Bitmap bitmap = (Bitmap) arg0;
                Intrinsics.checkNotNullParameter(bitmap, "resource");
                ImageItemBinding imageItemBinding = (ImageItemBinding) host;
                ((ImageView) imageItemBinding.placeholderView).setVisibility(4);
                Bitmap transformed = BitmapUtils.prepare(bitmap);
                ((ImageView) imageItemBinding.imageView).setImageBitmap(transformed);
                return Unit.INSTANCE;
            }
            case 22: {
                String text = (String) arg0;
                Intrinsics.checkNotNullParameter(text, "it");
                // The snackbar is anchored to the holder's root view and shown with CRITICAL
                // status.
                FrameLayoutButton frameLayoutButton = (FrameLayoutButton) ((ImageItemBinding) ((HomeSectionHolder) host).binding).root;
                Intrinsics.checkNotNullExpressionValue(frameLayoutButton, "getRoot(...)");
                ViewUtilsKt.showNeutralSnackbar(frameLayoutButton, text, StatusLevel.CRITICAL);
                return Unit.INSTANCE;
            }
            case 23: {
                AccountStatus accountStatus = (AccountStatus) arg0;
                // A home label key is mapped to the value it displays. A null status, or a key
                // without its own branch, yields "-".
                if (accountStatus != null) {
                    switch ((HomeStringKey) host) {
                        case OVERDUE_LABEL:
                            return String.valueOf(accountStatus.getOverdueCount());
                        case DUE_SOON_LABEL:
                            return String.valueOf(accountStatus.getDueSoonCount());
                        case READY_LABEL:
                            return String.valueOf(accountStatus.getReadyCount());
                        case FEE_OWED_LABEL: {
                            // The currency format is fixed to Locale.US rather than the device
                            // locale. For example, fees of 12.5 are shown as "$12.50".
                            String format = NumberFormat.getCurrencyInstance(Locale.US).format(accountStatus.getFeesOwed());
                            Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                            return format;
                        }
                        default:
                            break;
                    }
                }
                return "-";
            }
            case 24: {
                final PromosModel promosModel = (PromosModel) host;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) arg0;
                // The captured promos model's semantics are applied to the receiver, which is
                // passed as both the first and the last argument.
                PersonalizedPromosKt.applyPromosSemantics(semantics, promosModel, semantics);
                return Unit.INSTANCE;
            }
            case 25: {
                final EventsFilterViewModel eventsFilterViewModel = (EventsFilterViewModel) host;
                EventsFilterState eventsFilterState = (EventsFilterState) arg0;
                Intrinsics.checkNotNullParameter(eventsFilterState, "state");
                EventsFilterDataModel eventsFilterDataModel;
                // The result is true only when the state is IdleState, filter data has been loaded
                // and at least one filter is selected. A null model or zero selections gives
                // false.
                if ((eventsFilterState instanceof IdleState) && (eventsFilterDataModel = eventsFilterViewModel.filterDataModel) != null && eventsFilterDataModel.selectedFilterCount() > 0) {
                    return true;
                }
                return false;
            }
            case 26: {
                ExploreFilterViewModel exploreFilterViewModel = (ExploreFilterViewModel) host;
                FilterEvent exploreState = (FilterEvent) arg0;
                Intrinsics.checkNotNullParameter(exploreState, "state");
                SearchFilterDataModel searchFilterDataModel;
                // This mirrors case 25 for explore filters: FiltersReady is required and only
                // visible selected filters are counted.
                if ((exploreState instanceof FiltersReady) && (searchFilterDataModel = exploreFilterViewModel.filterModel) != null && searchFilterDataModel.selectedVisibleFilterCount() > 0) {
                    return true;
                }
                return false;
            }
            case 27: {
                List locations = (List) arg0;
                StringProvider stringProvider = (StringProvider) host;
                // For example, 4 locations fill the LOCATION_COUNT string with the parameter count
                // set to "4".
                String key = LocationStrings.LOCATION_COUNT.getKey();
                String count = String.valueOf(locations.size());
                Pair[] pairArr = new Pair[1];
                pairArr[0] = new Pair("count", count);
                HashMap params = MapsKt.hashMapOf(pairArr);
                return StringFormatter.formatStringResource(stringProvider, key, params);
            }
            case 28: {
                final ViewState exploreEvent = (ViewState) arg0;
                Intrinsics.checkNotNull(exploreEvent);
                LocationFilterFragment exploreFragment = (LocationFilterFragment) host;
                // Dispatch by state type: NavigationTarget only closes the sheet, LoadedState
                // publishes results and then closes it, ResultsState rebuilds the option list, and
                // ErrorState shows a dialog. Any other subtype throws
                // NoWhenBranchMatchedException.
                if (exploreEvent instanceof NavigationTarget) {
                    exploreFragment.dismiss();
                } else if (exploreEvent instanceof LoadedState) {
                    // The parent view model's navigation flag is set to true before the filtered
                    // locations and the selection input are published. Only after that is the
                    // sheet dismissed.
                    ViewModelLazy httpClientConfig = (ViewModelLazy) exploreFragment.getParentViewModel();
                    ((app.locations3.LocationsViewModel) httpClientConfig.getValue()).mutableNavigation.setValue(Boolean.TRUE);
                    app.locations3.LocationsViewModel locationsViewModel = (app.locations3.LocationsViewModel) httpClientConfig.getValue();
                    LocationFilterDataModel filterDataModel = ((LoadedState) exploreEvent).getModel();
                    locationsViewModel.updateLocations(filterDataModel.getFilteredLocations());
                    locationsViewModel.getSelectedLocation().setValue(filterDataModel.getSelectionInput());
                    exploreFragment.dismiss();
                } else if (exploreEvent instanceof ResultsState) {
                    FilterOptionAdapter exploreFilterAdapter = exploreFragment.listAdapter;
                    if (exploreFilterAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                        throw null;
                    }
                    LocationFilterSelectionInput selectionInput = ((ResultsState) exploreEvent).getModel().getSelectionInput();
                    ArrayList items = new ArrayList();
                    // With no selection input the list stays empty, but it is still submitted,
                    // which clears the previous options.
                    if (selectionInput != null) {
                        boolean hasOpenNowSelected = selectionInput.getHasOpenNowSelected();
                        Lazy lazyValue = FilterOptionAdapter.lazyValue;
                        ExploreCategory openNow = ExploreCategory.OPEN_NOW;
                        Intrinsics.checkNotNullParameter(openNow, "category");
                        String openNowKey = openNow.getKey();
                        String openNowLabelKey = LocationStrings.FILTER_ITEM_OPEN_NOW.getKey();
                        StringProvider localizer = exploreFilterAdapter.localizer;
                        String openNowLabel = localizer.getStringForKey(openNowLabelKey);
                        Integer checkedColor = exploreFilterAdapter.checkedColor;
                        Integer uncheckedColor = exploreFilterAdapter.uncheckedColor;
                        // When a selection exists, the "open now" checkbox always comes first,
                        // checked according to the input's open-now flag.
                        items.add(new CheckBoxFilter(openNowKey, "ITEM_OPEN_NOW", openNowLabel, null, false, hasOpenNowSelected, false, checkedColor, uncheckedColor, 216));
                        // The facilities section is a spacer, a header showing the selected count,
                        // then one checkbox per facility. It is added only when the input lists at
                        // least one facility; for example, facilities A (selected), B and C give a
                        // header count of 1 followed by three rows.
                        if (!((Collection) selectionInput.getFacilities()).isEmpty()) {
                            Iterable<LocationFacilityFilter> facilities = (Iterable) selectionInput.getFacilities();
                            ArrayList selectedFacilities = new ArrayList();
                            for (Object facility : facilities) {
                                if (((LocationFacilityFilter) facility).isSelected()) {
                                    selectedFacilities.add(facility);
                                }
                            }
                            int selectedCount = selectedFacilities.size();
                            items.add(EmptyItem.INSTANCE);
                            ExploreCategory facilitiesCategory = ExploreCategory.FACILITIES;
                            Intrinsics.checkNotNullParameter(facilitiesCategory, "category");
                            String facilitiesKey = facilitiesCategory.getKey();
                            String facilitiesLabel = localizer.getStringForKey(LocationStrings.FILTER_CATEGORY_FACILITIES.getKey());
                            items.add(new SectionHeader(facilitiesKey, selectedCount, facilitiesLabel));
                            Iterable<LocationFacilityFilter> allFacilities = (Iterable) selectionInput.getFacilities();
                            // The list is presized to the facility count, or to 10 when the
                            // iterable does not report a size.
                            int capacity = CollectionsKt.collectionSizeOrDefault(allFacilities, 10);
                            ArrayList facilityItems = new ArrayList(capacity);
                            for (LocationFacilityFilter filter : allFacilities) {
                                ExploreCategory category = ExploreCategory.FACILITIES;
                                Intrinsics.checkNotNullParameter(category, "category");
                                String categoryKey = category.getKey();
                                String typeId = filter.getTypeId();
                                String name = filter.getName();
                                boolean selected = filter.isSelected();
                                Integer itemCheckedColor = exploreFilterAdapter.checkedColor;
                                Integer itemUncheckedColor = exploreFilterAdapter.uncheckedColor;
                                facilityItems.add(new CheckBoxFilter(categoryKey, typeId, name, null, false, selected, false, itemCheckedColor, itemUncheckedColor, 216));
                            }
                            items.addAll(facilityItems);
                        }
                    }
                    exploreFilterAdapter.submitList(items);
                    // Each checkbox row's itemId is mapped to its index in items, so the spacer
                    // and header still advance the count. In the example above the positions are 0
                    // for open now and 3, 4 and 5 for the facilities.
                    int i = 0;
                    for (Object next : items) {
                        int i2 = i + 1;
                        // The counter is checked for going negative, which would mean int
                        // overflow, so an error is raised instead of storing a wrapped position.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        CheckBoxFilter checkBoxFilter = next instanceof CheckBoxFilter ? (CheckBoxFilter) next : null;
                        if (checkBoxFilter != null) {
                            String key = checkBoxFilter.itemId;
                            if (key != null) {
                                exploreFilterAdapter.positionsByKey.put(key, Integer.valueOf(i));
                            }
                        }
                        i = i2;
                    }
                } else {
                    if (!(exploreEvent instanceof ErrorState)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Context context = exploreFragment.getContext();
                    // A fragment that is no longer attached has no context, so the error dialog
                    // is silently skipped.
                    if (context != null) {
                        ConnectivityHelper.showMessageDialog(context, ((ErrorState) exploreEvent).getMessage(), new ExploreCallback(exploreFragment, 1));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final Location location = (Location) arg0;
                final LocationViewModel locationViewModel = (LocationViewModel) host;
                // A non-null fix stops further location updates. If a stored LocationData exists,
                // its distance is recomputed from the fix using the view model's locale, or the
                // device default when that is null.
                if (location != null) {
                    ((LocationTracker) locationViewModel.getLocationTracker().getValue()).removeLocationUpdates();
                    LocationData locationData = locationViewModel.getLocation();
                    if (locationData != null) {
                        List locations = CollectionsKt.listOf(locationData);
                        Locale locale = locationViewModel.getLocale();
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        Intrinsics.checkNotNull(locale);
                        LocationDataUpdater.updateDistances(locations, location, locale, locationViewModel);
                    }
                }
                // This runs whether or not the fix is null, so observers of the current location
                // also receive a missing fix.
                locationViewModel.getCurrentLocation().setValue(location);
                return Unit.INSTANCE;
            }
        }
    }
}
