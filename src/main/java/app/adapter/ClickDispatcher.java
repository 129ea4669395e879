/*
 * Routes taps from many screens through one View.OnClickListener: the constructor fixes an integer
 * kind and a target object, and onClick casts target to the type that kind expects before running
 * that screen's action. Many branches either hand the target to navigateUp or call its f0(false,
 * false). The rest check some state before choosing a path, such as a pending item count, unsaved
 * home-screen choices or network access. Nothing is kept between clicks besides the two final
 * fields, though several branches write fields on the target. A kind paired with the wrong target
 * type fails with ClassCastException at the cast, only when clicked.
 */
package app.adapter;

import app.checkout.ManualCheckoutSheet;

import app.data.LibraryRepository;

import app.strings2.EventsStringKey;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.selsanex.helpers.Arguments;
import com.selsanex.ui.activities.main.MainActivity;
import com.selsanex.ui.activities.onboarding.OnboardingFragment;
import com.selsanex.ui.fragments.checkout.error.CheckoutErrorFragment;
import com.selsanex.ui.fragments.checkout.error.RFIDCheckoutErrorFragment;
import com.selsanex.ui.fragments.checkout.rfidcheckout.checkout.RFIDCheckoutFragment;
import com.selsanex.ui.fragments.checkout.rfidcheckout.help.CheckoutHelpFragment;
import com.selsanex.ui.fragments.consortiamembers.MembersFragment;
import com.selsanex.ui.fragments.feedback.input.FeedbackInputFragment;
import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment;
import com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailFragment;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesFragment;
import com.selsanex.ui.fragments.settings.customization.CustomizeHomeScreenFragment;
import com.selsanex.ui.fragments.settings.interaction.aboutthisapp.AboutAppFragment;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;
import com.selsanex.ui.fragments.settings.interaction.unregisteraccount.UnregisterAccountFragment;
import com.selsanex.ui.fragments.settings.interaction.version.DecodeRFIDTagFragment;
import com.selsanex.ui.fragments.webcontent.WebContentFragment;
import com.selsanex.ui.viewhelpers.NavigationFlow;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import java.util.HashMap;
import java.util.Objects;

import app.locations.BindingViewModelFragment;
import app.checkout.error.CheckoutErrorDialogFragment;
import app.dialog.DialogMessage;
import app.cards2.UserSwitchSheet;
import app.cards2.UserSwitchFragment;
import app.borrowing.BorrowingCardListener;
import app.core.DashboardCallbacks;
import app.ui.screens.MultiRoleWrapper;
import app.ui.screens.ShelfSwitchListener;

import app.navigation.NavControllerFinder;
import app.navigation.NavControllerFinder2;

import app.library.support.ConnectivityHelper;
import app.library.support.FragmentUtilsKt;

    // Shared click listener; kind selects the action performed on target.
    public final class ClickDispatcher implements View.OnClickListener {

        /**
         * Never type-checked before the cast inside onClick, so a mismatched target is only
         * discovered when the view is clicked.
         */
        public final Object target;
        /**
         * Values 0 to 28 each have their own branch; every other value, negatives included, falls
         * to the default branch, which expects a MyShelvesFragment.
         */
        public final int kind;

        /**
         * Both arguments are stored as given without validation, so the caller must pair each kind
         * with the matching target type.
         */
        public ClickDispatcher(final int kind, final Object target) {
            this.kind = kind;
            this.target = target;
        }

        /**
         * view is not read; every branch acts only on target, so one instance behaves the same
         * whichever view it is attached to.
         */
        @Override public void onClick(
            final View view
        ) {
            switch (kind) {
                // Objects.equals makes two nulls count as unchanged. When unchanged, f0(false,
                // false) is called right away. When changed, the dialog built from
                // leaveDialogMessage is shown with FragmentCallback(fragment, 3) and
                // LambdaDispatcher(0) as its callbacks; the latter just dismisses the
                // MaterialDialog passed to it.
                case  0: {
                    CustomizeHomeScreenFragment fragment = (CustomizeHomeScreenFragment) target;
                    CustomizeHomeScreenViewModel viewModel = fragment.getHomeScreenViewModel();
                    if (Objects.equals(viewModel.initialSelection, viewModel.selection.d())) {
                        fragment.f0(false, false);
                    } else {
                        ConnectivityHelper.showDialog(fragment.X(), (DialogMessage) fragment.getHomeScreenViewModel().leaveDialogMessage.getValue(), null, new FragmentCallback(fragment, 3), new LambdaDispatcher(0));
                    }
                } break;
                // When W() returns a MainActivity, l() is called on the fragment's NavController;
                // otherwise finish() is called on whatever W() returned. Kind 14 follows the same
                // rule for MembersFragment.
                case  1: {
                    Fragment fragment = (OnboardingFragment) target;
                    if (fragment.W() instanceof MainActivity) {
                        NavControllerFinder2.findNavController(fragment).l();
                    } else {
                        fragment.W().finish();
                    }
                } break;
                // Kinds 2, 4, 6, 13, 15, 16 and 17 differ only in the fragment type handed to
                // navigateUp.
                case  2: FragmentUtilsKt.navigateUp((AboutAppFragment) target); break;
                // Kinds 3, 5, 7 to 10, 12, 20 and 27 all call f0(false, false) on the cast target.
                case  3: ((BindingViewModelFragment) target).f0(false, false); break;
                case  4: FragmentUtilsKt.navigateUp((PreferredLocationsFragment) target); break;
                case  5: ((ManualCheckoutSheet) target).f0(false, false); break;
                case  6: FragmentUtilsKt.navigateUp((UnregisterAccountFragment) target); break;
                case  7: ((CheckoutErrorDialogFragment) target).f0(false, false); break;
                case  8: ((CheckoutErrorFragment) target).f0(false, false); break;
                case  9: ((RFIDCheckoutErrorFragment) target).f0(false, false); break;
                case 10: ((DecodeRFIDTagFragment) target).f0(false, false); break;
                // A null itemCount value counts as 0. Any positive count shows the leave dialog
                // instead of calling f0; e.g. count 2 shows the dialog, while 0 or null calls
                // f0(false, false).
                case 11: {
                    RFIDCheckoutFragment fragment = (RFIDCheckoutFragment) target;
                    Integer count = (Integer) fragment.getCheckoutViewModel().itemCount.d();
                    if ((count != null ? count.intValue() : 0) > 0) {
                        fragment.showLeaveDialog(null);
                    } else {
                        fragment.f0(false, false);
                    }
                } break;
                case 12: ((CheckoutHelpFragment) target).f0(false, false); break;
                case 13: FragmentUtilsKt.navigateUp((WebContentFragment) target); break;
                case 14: {
                    Fragment fragment = (MembersFragment) target;
                    if (fragment.W() instanceof MainActivity) {
                        NavControllerFinder2.findNavController(fragment).l();
                    } else {
                        fragment.W().finish();
                    }
                } break;
                case 15: FragmentUtilsKt.navigateUp((FeedbackInputFragment) target); break;
                case 16: FragmentUtilsKt.navigateUp((FeedbackListFragment) target); break;
                case 17: FragmentUtilsKt.navigateUp((LibraryMessageDetailFragment) target); break;
                // o() may return null; the click is then ignored rather than throwing.
                case 18: {
                    ComponentActivity activity = ((LibraryMessageListFragment) target).o();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                } break;
                // The only branch that calls e0() rather than f0.
                case 19: ((UserSwitchSheet) target).e0(); break;
                case 20: ((UserSwitchFragment) target).f0(false, false); break;
                // Network state decides which switcher is built: online gives a UserSwitchFragment
                // with a BorrowingCardListener, offline a UserSwitchSheet with
                // LibraryRepository(25, sheet, fragment, false). The listener and the fragment's
                // reference are both set before k0 runs. A new instance is created on every click,
                // replacing the stored one.
                case 21: {
                    BorrowingFragment fragment = (BorrowingFragment) target;
                    if (ConnectivityHelper.isConnected(fragment.X())) {
                        UserSwitchFragment switchFragment = new UserSwitchFragment();
                        switchFragment.listener = new BorrowingCardListener(fragment);
                        fragment.userSwitchFragment = switchFragment;
                        switchFragment.k0(fragment.p(), null);
                    } else {
                        UserSwitchSheet sheet = new UserSwitchSheet();
                        sheet.listener = new LibraryRepository(25, sheet, fragment, false);
                        fragment.userSwitchSheet = sheet;
                        sheet.k0(fragment.p(), null);
                    }
                } break;
                // h1 maps 1 to 0 and any other value to 1, so it always ends as 0 or 1 after a
                // click; e.g. 0 becomes 1, then the next click makes it 0 again.
                case 22: {
                    MaterialDatePicker picker = (MaterialDatePicker) target;
                    picker.u1.setEnabled(picker.l0().w());
                    picker.s1.toggle();
                    picker.h1 = picker.h1 == 1 ? 0 : 1;
                    picker.p0(picker.s1);
                    picker.o0();
                } break;
                // Nothing happens when delegate.i is null. With an EditText present, its text is
                // cleared only if getText() is non-null, but q() runs in either case.
                case 23: {
                    ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                    EditText editText = delegate.i;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        delegate.q();
                    }
                } break;
                case 24: ((com.google.android.material.textfield.h_2) target).u(); break;
                // Flips visibility: if the current transformation is a
                // PasswordTransformationMethod it is removed, otherwise the shared instance is
                // applied. The selection end is read before the change and written back afterwards
                // only when non-negative, since getSelectionEnd returns -1 when there is no
                // selection. q() follows whenever f is non-null.
                case 25: {
                    PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;
                    TextView field = delegate.f;
                    if (field != null) {
                        int selectionEnd = field.getSelectionEnd();
                        TextView current = delegate.f;
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.f.setTransformationMethod(null);
                        } else {
                            delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            delegate.f.setSelection(selectionEnd);
                        }
                        delegate.q();
                    }
                } break;
                // Opens the local events flow for one location: the holder's locationId becomes
                // the single map entry under "locationId" inside Arguments, passed with the events
                // title. A null locationId is stored as-is, because HashMap accepts null values.
                case 26: {
                    LocationEventsHolder holder = (LocationEventsHolder) target;
                    DashboardCallbacks callbacks = (DashboardCallbacks) holder.callbacks;
                    NavigationFlow flow = NavigationFlow.LOCAL_EVENTS;
                    String title = EventsStringKey.EVENTS_TITLE.getText();
                    String locationId = (String) holder.locationId;
                    HashMap map = new HashMap();
                    map.put("locationId", locationId);
                    Arguments arguments = new Arguments();
                    arguments.values = map;
                    callbacks.navigate(flow, title, arguments);
                } break;
                case 27: ((BarcodeScannerFragment) target).f0(false, false); break;
                // requireNonNull makes a null target fail here with NullPointerException before
                // findNavController is reached.
                case 28: {
                    Toolbar toolbar = (Toolbar) target;
                    Objects.requireNonNull(toolbar);
                    NavControllerFinder.findNavController(toolbar).l();
                } break;
                // Mirrors kind 21 for MyShelvesFragment. MultiRoleWrapper(9, fragment) is the
                // online listener and ShelfSwitchListener(8, fragment) the offline one.
                default: {
                    MyShelvesFragment fragment = (MyShelvesFragment) target;
                    if (ConnectivityHelper.isConnected(fragment.X())) {
                        UserSwitchFragment switchFragment = new UserSwitchFragment();
                        switchFragment.listener = new MultiRoleWrapper(9, fragment);
                        fragment.userSwitchFragment = switchFragment;
                        switchFragment.k0(fragment.p(), null);
                    } else {
                        UserSwitchSheet sheet = new UserSwitchSheet();
                        sheet.listener = new ShelfSwitchListener(8, fragment);
                        fragment.userSwitchSheet = sheet;
                        sheet.k0(fragment.p(), null);
                    }
                }
            }
        }
    }
