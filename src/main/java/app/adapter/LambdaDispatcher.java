/*
 * Packs many unrelated one-argument callbacks into one Function1, chosen by kind at construction
 * and run on invoke. The branches take a few shapes: dismissing a MaterialDialog and returning
 * Unit, non-null checks that return their input unchanged, size or sign tests on lists and
 * integers, shelf-type tests, and small extractors such as the first selected feedback option or a
 * coroutine dispatcher. Only kind 9 changes state outside its argument, by setting the static
 * OnboardingActivity.confirmed flag.
 */
package app.adapter;

import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.core.datamodels.ShelfType;
import com.selsanex.ui.activities.onboarding.OnboardingActivity;

import java.util.List;
import java.util.Objects;

import app.library.DisplayItem;

import app.checkout2.CheckoutAction;

import app.feedback.FeedbackFeelingOption;

import com.afollestad.materialdialogs.MaterialDialog;

import com.google.firebase.crashlytics.KeyValueBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.sequences.Sequence;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

// Shared implementation of several single-argument callbacks; kind selects which one runs.
public final class LambdaDispatcher implements Function1 {
    /**
     * Values 0 to 28 have their own branch; any other value reaches the default branch, which
     * treats input as an Integer.
     */
    public final int kind;

    public LambdaDispatcher(final int kind) {
        this.kind = kind;
    }

    @Override public Object invoke(
        final Object input
    ) {
        return switch (kind) {
            // Kinds 0, 4, 11 and 12 all dismiss the MaterialDialog they receive and return Unit.
            case 0 -> {
                final MaterialDialog dialog = (MaterialDialog) input;
                dialog.dismiss();
                yield Unit.INSTANCE;
            }
            // Kinds 1, 3, 5, 6, 10, 21 and 25 cast to DisplayItem, throw NullPointerException on
            // null and otherwise return the same object. Kinds 13 and 20 do the same for
            // CheckoutAction and Boolean.
            case 1 -> {
                final DisplayItem item = (DisplayItem) input;
                Objects.requireNonNull(item);
                yield item;
            }
            // Kinds 2, 7, 8, 27 and 28 ignore input and return Unit.
            case 2 -> Unit.INSTANCE;
            case 3 -> {
                final DisplayItem item = (DisplayItem) input;
                Objects.requireNonNull(item);
                yield item;
            }
            case 4 -> {
                final MaterialDialog dialog = (MaterialDialog) input;
                dialog.dismiss();
                yield Unit.INSTANCE;
            }
            case 5 -> {
                final DisplayItem item = (DisplayItem) input;
                Objects.requireNonNull(item);
                yield item;
            }
            case 6 -> {
                final DisplayItem item = (DisplayItem) input;
                Objects.requireNonNull(item);
                yield item;
            }
            case 7 -> Unit.INSTANCE;
            case 8 -> Unit.INSTANCE;
            case 9 -> {
                // Unboxing throws on a null input. false leaves confirmed as it was rather than
                // resetting it.
                if ((Boolean) input) {
                    OnboardingActivity.confirmed = true;
                }
                yield Unit.INSTANCE;
            }
            case 10 -> {
                final DisplayItem item = (DisplayItem) input;
                Objects.requireNonNull(item);
                yield item;
            }
            case 11 -> {
                final MaterialDialog dialog = (MaterialDialog) input;
                dialog.dismiss();
                yield Unit.INSTANCE;
            }
            case 12 -> {
                final MaterialDialog dialog = (MaterialDialog) input;
                dialog.dismiss();
                yield Unit.INSTANCE;
            }
            case 13 -> {
                final CheckoutAction action = (CheckoutAction) input;
                Objects.requireNonNull(action);
                yield action;
            }
            // Returns the list size boxed as an Integer; a null list throws.
            case 14 -> ((List) input).size();
            case 15 -> {
                final KeyValueBuilder $this$setCustomKeys =
                    (KeyValueBuilder) input;

                $this$setCustomKeys.key("screen", "");
                $this$setCustomKeys.key("line_number", "");
                $this$setCustomKeys.key("method_name", "");
                $this$setCustomKeys.key("isConsortia", "");
                $this$setCustomKeys.key("parent", "");

                yield Unit.INSTANCE;
            }
            case 16 -> {
                final List<FeedbackFeelingOption> options =
                    (List<FeedbackFeelingOption>) input;

                // Scans in list order and returns the first option with selected set, or null when
                // none is selected or the list is empty; e.g. [unselected, selected, selected]
                // yields the second option.
                for (final FeedbackFeelingOption option : options) {
                    if (option.selected) {
                        yield option;
                    }
                }

                yield null;
            }
            case 17 -> {
                final ShelfItem item = (ShelfItem) input;
                // With a null item the shelf side is null, so the result is true only if the
                // FOR_LATER identifier is also null. Kind 18 applies the same test to COMPLETED.
                yield Objects.equals(item != null ? item.getShelf() : null, ShelfType.FOR_LATER.getIdentifier());
            }
            case 18 -> {
                final ShelfItem item = (ShelfItem) input;
                yield Objects.equals(item != null ? item.getShelf() : null, ShelfType.COMPLETED.getIdentifier());
            }
            // True only for a list of exactly one element; sizes 0 and 2 both give false.
            case 19 -> ((List) input).size() == 1;
            case 20 -> {
                final Boolean value = (Boolean) input;
                Objects.requireNonNull(value);
                yield value;
            }
            case 21 -> {
                final DisplayItem item = (DisplayItem) input;
                Objects.requireNonNull(item);
                yield item;
            }
            case 22 -> {
                final Sequence sequence = (Sequence) input;
                yield sequence.iterator();
            }
            // Kind 23 returns input unchanged, and kind 24 reports whether it is null.
            case 23 -> input;
            case 24 -> input == null;
            case 25 -> {
                final DisplayItem item = (DisplayItem) input;
                Objects.requireNonNull(item);
                yield item;
            }
            case 26 -> {
                final CoroutineContext.Element element = (CoroutineContext.Element) input;
                // Returns the element itself when it is a CoroutineDispatcher, and null for any
                // other kind of context element.
                yield element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
            }
            case 27 -> Unit.INSTANCE;
            case 28 -> Unit.INSTANCE;
            // True for zero or negative values; e.g. 0 and -3 give true, while 1 gives false. A
            // null input fails on unboxing.
            default -> ((Integer) input).intValue() <= 0;
        };
    }
}
