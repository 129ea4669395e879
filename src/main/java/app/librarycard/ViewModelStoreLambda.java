/*
 * Bundles many unrelated no-argument callbacks in one class. The kind fixed at construction picks
 * the branch that invoke runs, and owner and source are cast to whatever that branch expects, so a
 * mismatched pairing throws ClassCastException. Most branches force a Lazy held in source and
 * return its h() when the value is an androidx.lifecycle.i giving non-null, or else the owner
 * fragment's own h(). Kind 7 may launch an image load job, kind 8 records the elements of occupied
 * slots of a ScatterSet into a ChangeRecorder, and kinds 9, 17 and 18 each make one call or
 * assignment; these five all return Unit.
 */
package app.librarycard;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.e0_2;

import app.cards2.UserSwitchFragment;
import app.cards2.UserSwitchSheet;
import collection.ScatterSet;
import com.bumptech.glide.RequestBuilder;
import coroutines.Builders;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;
import dispatch.MainDispatcher;
import kotlin.jvm.functions.Function0;
import imageload.ImageLoadFragment;
import imageload.ImageLoadTask;
import imaging.ImageTarget;
import internal.ContextScope;
import internal.MainDispatcherLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import nodes.Node;
import pages.PageFragment;
import app.ratings.RatingBottomSheetFragment;
import registry.Entry;
import registry.Registry;
import runtime.ChangeRecorder;
import app.savedsearch.SavedSearchFragment2;
import scheduling.DefaultScheduler;
import app.ui.screens.SaveSearchFragment;
import app.search.SearchFragment2;
import kotlin.Lazy;
import kotlin.Unit;
import util.Checks;

import com.selsanex.ui.fragments.librarymessage.detail.LibraryMessageDetailFragment;
import com.selsanex.ui.fragments.librarymessage.list.LibraryMessageListFragment;
import com.selsanex.ui.fragments.mainfragments.borrowing.BorrowingFragment;
import com.selsanex.ui.fragments.mainfragments.home.filters.events.EventsFilterFragment;
import com.selsanex.ui.fragments.mainfragments.home.filters.explore.ExploreFilterFragment;
import com.selsanex.ui.fragments.mainfragments.locations.locationdetail.LocationDetailFragment;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.fragments.mainfragments.search.barcode.BarcodeScannerFragment;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment;
import com.selsanex.ui.fragments.mainfragments.shelves.MyShelvesFragment;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordFragment;
import com.selsanex.ui.fragments.onboarding.forgotpassword.ForgotPasswordSuccessFragment;
import com.selsanex.ui.fragments.onboarding.login.LoginFragment;
import com.selsanex.ui.fragments.onboarding.nolibrarycard.NoLibraryCardFragment;
import com.selsanex.ui.fragments.ratings.RatingCommentDialogFragment;
import com.selsanex.ui.fragments.settings.SettingsFragment;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object source;

    public ViewModelStoreLambda(int kind, Object owner, Object source) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        androidx.lifecycle.i defaultsOwner = null;
        Object source = this.source;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                // getValue creates the lazy value on its first call. The casts of source to Lazy
                // and of its value to e0_2 throw ClassCastException for other types.
                e0_2 storeOwner = (e0_2) ((Lazy) source).getValue();
                if (storeOwner instanceof androidx.lifecycle.i) {
                    defaultsOwner = (androidx.lifecycle.i) storeOwner;
                }
                a0_2 viewModelStore;
                // This falls back to the owner's h() both when the value is not an
                // androidx.lifecycle.i and when its h() returns null. The null check on
                // defaultsOwner keeps h() from being called on a value that failed the type test.
                return (defaultsOwner == null || (viewModelStore = defaultsOwner.h()) == null) ? ((CardActionSheetFragment) owner).h() : viewModelStore;
            case 1:
                // Kinds 1 to 6 repeat kind 0 as a single expression and differ only in the
                // fragment class that owner is cast to for the fallback.
                e0_2 storeOwner2 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore2;
                return (!(storeOwner2 instanceof androidx.lifecycle.i) || (viewModelStore2 = ((androidx.lifecycle.i) storeOwner2).h()) == null) ? ((CardActionSheetDialogFragment) owner).h() : viewModelStore2;
            case 2:
                e0_2 storeOwner3 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore3;
                return (!(storeOwner3 instanceof androidx.lifecycle.i) || (viewModelStore3 = ((androidx.lifecycle.i) storeOwner3).h()) == null) ? ((LibraryMessageDetailFragment) owner).h() : viewModelStore3;
            case 3:
                e0_2 storeOwner4 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore4;
                return (!(storeOwner4 instanceof androidx.lifecycle.i) || (viewModelStore4 = ((androidx.lifecycle.i) storeOwner4).h()) == null) ? ((LibraryMessageListFragment) owner).h() : viewModelStore4;
            case 4:
                e0_2 storeOwner5 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore5;
                return (!(storeOwner5 instanceof androidx.lifecycle.i) || (viewModelStore5 = ((androidx.lifecycle.i) storeOwner5).h()) == null) ? ((UserSwitchSheet) owner).h() : viewModelStore5;
            case 5:
                e0_2 storeOwner6 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore6;
                return (!(storeOwner6 instanceof androidx.lifecycle.i) || (viewModelStore6 = ((androidx.lifecycle.i) storeOwner6).h()) == null) ? ((UserSwitchFragment) owner).h() : viewModelStore6;
            case 6:
                e0_2 storeOwner7 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore7;
                return (!(storeOwner7 instanceof androidx.lifecycle.i) || (viewModelStore7 = ((androidx.lifecycle.i) storeOwner7).h()) == null) ? ((BorrowingFragment) owner).h() : viewModelStore7;
            case 7:
                // Kind 7 expects an ImageLoadFragment as owner and, as source, the RequestBuilder
                // captured when this callback was made.
                ImageLoadFragment imageLoadFragment = (ImageLoadFragment) owner;
                RequestBuilder currentBuilder = imageLoadFragment.requestBuilder;
                // An unset requestBuilder throws via Intrinsics.throwUninitializedPropertyAccessException; the throw null after it is
                // never reached.
                if (currentBuilder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("requestBuilder");
                    throw null;
                }
                RequestBuilder newBuilder = (RequestBuilder) source;
                // The load starts only when the fragment still holds a builder equal to the
                // captured one. If requestBuilder has been replaced since then, the call does
                // nothing and returns Unit.
                if (currentBuilder.equals(newBuilder)) {
                    // Checks.require is given the condition that no job has been stored yet, and
                    // the launch below runs only after it returns.
                    Checks.require("", imageLoadFragment.job == null);
                    CoroutineScope scope = imageLoadFragment.getScope();
                    DefaultScheduler defaultScheduler = Dispatchers.a;
                    MainDispatcher mainDispatcher = MainDispatcherLoader.a.immediate;
                    // The new ContextScope wraps the result of calling m with
                    // MainDispatcherLoader.a.immediate on the fragment scope's i(), and getScope
                    // must return a ContextScope or the cast throws. The returned job is stored in
                    // job, which the require check above reads on the next call with an equal
                    // builder.
                    imageLoadFragment.job = Builders.launch(new ContextScope(((ContextScope) scope).i().m(mainDispatcher)), null, null, new ImageLoadTask(imageLoadFragment, newBuilder, null), 3);
                }
                return unit;
            case 8:
                // Kind 8 reads set.a as longs of eight byte-sized slots and takes the element for
                // slot s of long i from set.b at (i << 3) + s. For example, slot 2 of long 1 is
                // b[10].
                ScatterSet set = (ScatterSet) owner;
                long[] metadata = set.a;
                // lastIndex is the length minus 2, so the final long of a is never read. With a
                // length of 0 or 1, lastIndex is negative and nothing is recorded.
                int lastIndex = metadata.length - 2;
                // Walk the metadata groups and record the element of every occupied slot
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        long group = metadata[index];
                        // The long constant equals 0x8080808080808080L. Shifting the inverted
                        // group left by 7 keeps each byte's high bit only when its bit 0 is clear,
                        // so a group is skipped when every byte has its high bit set and its
                        // lowest bit clear.
                        if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                            // slotCount is 8 while index is below lastIndex, because the
                            // complement of a negative difference is non-negative and its top bit
                            // shifts to 0. At index == lastIndex the difference is 0, ~0 is -1,
                            // and >>> 31 gives 1, so only 7 slots are checked. For example, a of
                            // length 3 gives lastIndex 1, so group 0 checks 8 slots and group 1
                            // checks 7.
                            int slotCount = 8 - ((~(index - lastIndex)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte below 128 has its high bit clear, and only those
                                // slots are recorded. group shifts right by 8 after each slot so
                                // the next byte reaches the bottom.
                                if ((255 & group) < 128) {
                                    Object element = set.b[(index << 3) + slot];
                                    ((ChangeRecorder) source).record(element);
                                }
                                group >>= 8;
                            }
                            // After a scan of the final, shortened group the walk ends here; a
                            // skipped final group ends at the index check below instead.
                            if (slotCount != 8) {
                                return unit;
                            }
                        }
                        if (index == lastIndex) {
                            return unit;
                        }
                        index++;
                    }
                } else {
                    return unit;
                }
            case 9:
                ((com.bumptech.glide.o_2) owner).h((ImageTarget) source);
                return unit;
            case 10:
                // Kinds 10 to 16 use the same lookup as kind 0, each with its own fragment class
                // as the fallback owner.
                e0_2 storeOwner8 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore8;
                return (!(storeOwner8 instanceof androidx.lifecycle.i) || (viewModelStore8 = ((androidx.lifecycle.i) storeOwner8).h()) == null) ? ((EventsFilterFragment) owner).h() : viewModelStore8;
            case 11:
                e0_2 storeOwner9 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore9;
                return (!(storeOwner9 instanceof androidx.lifecycle.i) || (viewModelStore9 = ((androidx.lifecycle.i) storeOwner9).h()) == null) ? ((ExploreFilterFragment) owner).h() : viewModelStore9;
            case 12:
                e0_2 storeOwner10 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore10;
                return (!(storeOwner10 instanceof androidx.lifecycle.i) || (viewModelStore10 = ((androidx.lifecycle.i) storeOwner10).h()) == null) ? ((PageFragment) owner).h() : viewModelStore10;
            case 13:
                e0_2 storeOwner11 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore11;
                return (!(storeOwner11 instanceof androidx.lifecycle.i) || (viewModelStore11 = ((androidx.lifecycle.i) storeOwner11).h()) == null) ? ((LocationDetailFragment) owner).h() : viewModelStore11;
            case 14:
                e0_2 storeOwner12 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore12;
                return (!(storeOwner12 instanceof androidx.lifecycle.i) || (viewModelStore12 = ((androidx.lifecycle.i) storeOwner12).h()) == null) ? ((SearchFragment) owner).h() : viewModelStore12;
            case 15:
                e0_2 storeOwner13 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore13;
                return (!(storeOwner13 instanceof androidx.lifecycle.i) || (viewModelStore13 = ((androidx.lifecycle.i) storeOwner13).h()) == null) ? ((SearchFragment2) owner).h() : viewModelStore13;
            case 16:
                e0_2 storeOwner14 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore14;
                return (!(storeOwner14 instanceof androidx.lifecycle.i) || (viewModelStore14 = ((androidx.lifecycle.i) storeOwner14).h()) == null) ? ((BarcodeScannerFragment) owner).h() : viewModelStore14;
            // Kind 17 drops source from the registry's entries and discards any result of the
            // removal.
            case 17:
                ((Registry) owner).entries.remove((Entry) source);
                return unit;
            // Kind 18 writes the node's current state into the ObjectRef, so any code holding the
            // same ref can read it after invoke returns Unit.
            case 18:
                ((ObjectRef) owner).element = ((Node) source).getState();
                return unit;
            case 19:
                // Kinds 19 to 28 again repeat the kind 0 lookup and differ only in the fragment
                // class that owner is cast to.
                e0_2 storeOwner15 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore15;
                return (!(storeOwner15 instanceof androidx.lifecycle.i) || (viewModelStore15 = ((androidx.lifecycle.i) storeOwner15).h()) == null) ? ((SaveSearchFragment) owner).h() : viewModelStore15;
            case 20:
                e0_2 storeOwner16 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore16;
                return (!(storeOwner16 instanceof androidx.lifecycle.i) || (viewModelStore16 = ((androidx.lifecycle.i) storeOwner16).h()) == null) ? ((SavedSearchFragment2) owner).h() : viewModelStore16;
            case 21:
                e0_2 storeOwner17 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore17;
                return (!(storeOwner17 instanceof androidx.lifecycle.i) || (viewModelStore17 = ((androidx.lifecycle.i) storeOwner17).h()) == null) ? ((SavedSearchFragment) owner).h() : viewModelStore17;
            case 22:
                e0_2 storeOwner18 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore18;
                return (!(storeOwner18 instanceof androidx.lifecycle.i) || (viewModelStore18 = ((androidx.lifecycle.i) storeOwner18).h()) == null) ? ((MyShelvesFragment) owner).h() : viewModelStore18;
            case 23:
                e0_2 storeOwner19 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore19;
                return (!(storeOwner19 instanceof androidx.lifecycle.i) || (viewModelStore19 = ((androidx.lifecycle.i) storeOwner19).h()) == null) ? ((ForgotPasswordFragment) owner).h() : viewModelStore19;
            case 24:
                e0_2 storeOwner20 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore20;
                return (!(storeOwner20 instanceof androidx.lifecycle.i) || (viewModelStore20 = ((androidx.lifecycle.i) storeOwner20).h()) == null) ? ((ForgotPasswordSuccessFragment) owner).h() : viewModelStore20;
            case 25:
                e0_2 storeOwner21 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore21;
                return (!(storeOwner21 instanceof androidx.lifecycle.i) || (viewModelStore21 = ((androidx.lifecycle.i) storeOwner21).h()) == null) ? ((LoginFragment) owner).h() : viewModelStore21;
            case 26:
                e0_2 storeOwner22 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore22;
                return (!(storeOwner22 instanceof androidx.lifecycle.i) || (viewModelStore22 = ((androidx.lifecycle.i) storeOwner22).h()) == null) ? ((NoLibraryCardFragment) owner).h() : viewModelStore22;
            case 27:
                e0_2 storeOwner23 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore23;
                return (!(storeOwner23 instanceof androidx.lifecycle.i) || (viewModelStore23 = ((androidx.lifecycle.i) storeOwner23).h()) == null) ? ((RatingBottomSheetFragment) owner).h() : viewModelStore23;
            case 28:
                e0_2 storeOwner24 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore24;
                return (!(storeOwner24 instanceof androidx.lifecycle.i) || (viewModelStore24 = ((androidx.lifecycle.i) storeOwner24).h()) == null) ? ((RatingCommentDialogFragment) owner).h() : viewModelStore24;
            // Any kind not matched above, including negatives and values past 28, uses
            // SettingsFragment as the fallback owner, so owner must be one whenever such a kind is
            // constructed.
            default:
                e0_2 storeOwner25 = (e0_2) ((Lazy) source).getValue();
                a0_2 viewModelStore25;
                return (!(storeOwner25 instanceof androidx.lifecycle.i) || (viewModelStore25 = ((androidx.lifecycle.i) storeOwner25).h()) == null) ? ((SettingsFragment) owner).h() : viewModelStore25;
        }
    }
}
