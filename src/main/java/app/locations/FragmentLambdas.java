/*
 * Implements several unrelated two-argument callbacks in one class, with kind picking the
 * behaviour and target holding what that behaviour needs, cast per branch. Kinds 0, 1, 6 and the
 * default act as fragment result handlers: each reads a boolean flag from the result bundle and
 * reacts only when it is true. Kinds 2 and 3 find the next delimiter in a character sequence and
 * return a Pair of index and delimiter length, or null. Kind 4 folds over coroutine context
 * elements to check where a flow emission comes from, and kind 5 updates a dialog's positive
 * button from the entered text.
 */
package app.locations;

import Xa.U_2;
import Xa.b0_2;

import android.os.Bundle;

import com.selsanex.core.datamodels.AnalyticsScreenName;
import com.selsanex.ui.fragments.feedback.list.FeedbackListFragment;
import com.selsanex.ui.fragments.mainfragments.search.SearchFragment;
import com.selsanex.ui.fragments.mainfragments.search.savedsearch.viewall.SavedSearchFragment;
import com.selsanex.ui.fragments.settings.interaction.preferredlocations.PreferredLocationsFragment;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import n6.o3_2;

import app.util.BundleHelper;

import app.account.AnalyticsViewModel;
import app.navigation.WebViewCallbackLambda;

public final class FragmentLambdas implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Its type depends on kind: a fragment, a char array, a list of strings, a bb.s_2, or a
     * WebViewCallbackLambda that may be null.
     */
    public final Object target;

    public FragmentLambdas(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        switch (this.kind) {
            case 0:
                // The key read from the result bundle is isDismissed; only a true value makes the
                // fragment call O(), so a result without dismissal changes nothing.
                if (BundleHelper.getBundleBoolean((String) first, "<unused var>", (Bundle) second, "bundle", "isDismissed")) {
                    ((PreferredLocationsFragment) this.target).O();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if (BundleHelper.getBundleBoolean((String) first, "<unused var>", (Bundle) second, "bundle", "isDismissed")) {
                    ((FeedbackListFragment) this.target).O();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                CharSequence charSequence = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
                // Searches case-sensitively from startIndex for any char in target; for example,
                // on a,b with delimiters {','} from 0 it finds index 1 and returns (1, 1), the
                // length always being 1 because each delimiter is one char.
                int index = kotlin.text.StringsKt.indexOfAny(charSequence, (char[]) this.target, startIndex, false);
                kotlin.Pair pair = index < 0 ? null : new kotlin.Pair(Integer.valueOf(index), 1);
                result = pair;
                break;
            case 3:
                // finds the first of the delimiters that occurs at or after the start index
                CharSequence charSequence2 = (CharSequence) first;
                int position = ((Integer) second).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence2, "$this$DelimitedRangesSequence");
                Collection candidates = (Collection) (List) this.target;
                int size = candidates.size();
                kotlin.Pair match;
                search:
                {
                    // With one delimiter a plain indexOf is used, and the match is its position
                    // and the string itself, or null when it does not occur from position on.
                    if (size == 1) {
                        String single = (String) kotlin.collections.CollectionsKt.single((Iterable) candidates);
                        int singleIndex = kotlin.text.StringsKt.indexOf(charSequence2, single, position, false);
                        if (singleIndex >= 0) {
                            match = new kotlin.Pair(Integer.valueOf(singleIndex), single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0; the range runs up to and including
                        // length with IntRange's step of 1, so each position from the start to the
                        // end is tried in turn.
                        position = position < 0 ? 0 : position;
                        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(position, charSequence2.length());
                        boolean isString = charSequence2 instanceof String;
                        int step = range.getStep();
                        int last = range.getLast();
                        // Plain Strings use the String overload of regionMatches and other
                        // sequences the CharSequence overload, but both loops follow the same
                        // steps.
                        if (isString) {
                            if ((step > 0 && position <= last) || (step < 0 && last <= position)) {
                                while (true) {
                                    // At each position the candidates are tried in list order and
                                    // the first that matches wins, even if a longer one also
                                    // matches there; for example, with ["a", "ab"] on xab from 0,
                                    // position 1 matches "a" first, giving (1, 1).
                                    Iterator iterator = ((Iterable) candidates).iterator();
                                    String matched = null;
                                    while (iterator.hasNext()) {
                                        String candidate = (String) iterator.next();
                                        if (kotlin.text.StringsKt.regionMatches(candidate, 0, (String) charSequence2, position, candidate.length(), false)) {
                                            matched = candidate;
                                            break;
                                        }
                                    }
                                    if (matched != null) {
                                        match = new kotlin.Pair(Integer.valueOf(position), matched);
                                        break search;
                                    }
                                    // Reaching the last position without any match ends the scan
                                    // with a null result.
                                    if (position == last) {
                                        break;
                                    }
                                    position += step;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if ((step > 0 && position <= last) || (step < 0 && last <= position)) {
                            while (true) {
                                Iterator iterator2 = ((Iterable) candidates).iterator();
                                String matched2 = null;
                                while (iterator2.hasNext()) {
                                    String candidate2 = (String) iterator2.next();
                                    if (kotlin.text.StringsKt.regionMatches((CharSequence) candidate2, 0, charSequence2, position, candidate2.length(), false)) {
                                        matched2 = candidate2;
                                        break;
                                    }
                                }
                                if (matched2 != null) {
                                    match = new kotlin.Pair(Integer.valueOf(position), matched2);
                                    break search;
                                }
                                if (position == last) {
                                    break;
                                }
                                position += step;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                if (match == null) {
                    result = null;
                    break;
                } else {
                    // The matched string is reduced to its length, so callers get a (start index,
                    // delimiter length) pair.
                    int length = ((String) match.getSecond()).length();
                    result = new kotlin.Pair(match.getFirst(), Integer.valueOf(length));
                    break;
                }
            case 4:
                // checks that emissions come from the collecting coroutine
                int count = ((Integer) first).intValue();
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
                kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                // Looks up the element with the same key in the context held by target's G, so
                // each element of the emitting context is compared with its counterpart there.
                kotlin.coroutines.CoroutineContext.Element collectElement = ((bb.s_2) this.target).G.o(key);
                if (key == Xa.s_2.G) {
                    U_2 collectJob = (U_2) collectElement;
                    U_2 emissionJob = (U_2) element;
                    // Walks from the emitting job up through parents while it is a cb.q_2 other
                    // than collectJob; a missing parent handle ends the walk with null, and a job
                    // of any other type stops it where it is.
                    while (true) {
                        if (emissionJob == null) {
                            emissionJob = null;
                            break;
                        }
                        if (emissionJob == collectJob || !(emissionJob instanceof cb.q_2)) {
                            break;
                        }
                        cb.q_2 scope = (cb.q_2) emissionJob;
                        Xa.k_2 handle = (Xa.k_2) b0_2.G.get(scope);
                        if (handle != null) {
                            emissionJob = handle.getParent();
                            continue;
                        }
                        emissionJob = null;
                    }
                    // After the walk the job must be the collector's job itself; otherwise the
                    // emission came from a different coroutine and an IllegalStateException
                    // reports both jobs.
                    if (emissionJob != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // The job element counts only when the collector side has a job.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                result = Integer.valueOf(count);
                break;
            case 5:
                G2.c_2 dialog = (G2.c_2) first;
                CharSequence text = (CharSequence) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                G2.m_2 button = G2.m_2.POSITIVE;
                WebViewCallbackLambda webViewCallbackLambda = (WebViewCallbackLambda) this.target;
                // When no WebViewCallbackLambda was given, true is passed; otherwise the flag is
                // the Boolean its f returns for the current text.
                o3_2.b(dialog, button, webViewCallbackLambda != null ? ((Boolean) webViewCallbackLambda.f(text.toString())).booleanValue() : true);
                return kotlin.Unit.INSTANCE;
            case 6:
                if (BundleHelper.getBundleBoolean((String) first, "<unused var>", (Bundle) second, "bundle", "isDismissed")) {
                    // A true isDismissed flag records the SEARCH screen through the fragment's
                    // AnalyticsViewModel.
                    AnalyticsViewModel.trackScreen(((SearchFragment) this.target).getAnalyticsViewModel(), AnalyticsScreenName.SEARCH, null, null, 12);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // Unlike the other result handlers this one reads the removed key, then calls the
                // SavedSearchFragment's O() on true.
                if (BundleHelper.getBundleBoolean((String) first, "<unused var>", (Bundle) second, "bundle", "removed")) {
                    ((SavedSearchFragment) this.target).O();
                }
                return kotlin.Unit.INSTANCE;
        }
        // Only kinds 2, 3 and 4 reach here; every other kind returns Unit directly.
        return result;
    }
}
