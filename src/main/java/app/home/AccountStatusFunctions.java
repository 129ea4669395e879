/*
 * Maps one argument to a value through a switch on the kind fixed at construction, so one class
 * serves as many small Kotlin Function1 lambdas. Kinds 0 to 7 read counts and the fee from an
 * AccountStatus and return Integer counts, a US-currency string or Boolean "greater than zero"
 * flags, treating a null status as zero. Other kinds test which state subclass a value is, hand
 * strings to static formatters, return DisplayItem arguments after a null check, or act on Views
 * and a FontTarget and return Unit. Calls share no state beyond the kind, and the caller must pass
 * the type its kind casts to, or a ClassCastException follows.
 */
package app.home;

import android.view.View;

import com.selsanex.core.datamodels.AccountStatus;
import com.selsanex.core.datamodels.BriefInfo;
import com.selsanex.core.datamodels.LocationFilterDataModel;
import com.selsanex.core.datamodels.LocationFilterSelectionInput;
import com.selsanex.core.datamodels.ShelfItem;
import com.selsanex.coreui.PersonalizedPromosKt;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import app.eventsfilter.EventsFilterState;
import app.eventsfilter.IdleState;
import app.eventsfilter.LoadingState;
import app.explore.ExploreLoaded;
import app.explore.ExploreLoading;
import app.explore.ExploreState;
import app.fonts.FontTarget;
import app.library.DisplayItem;
import app.library.DisplayLoading;
import app.result.ResultError;
import app.result.ResultState;
import app.result.ResultSuccess;
import app.schema.MessageSchema;
import app.semantics.SemanticsNode;
import app.sequences.ViewTreeSequence;
import app.ui.webview.ViewTreeSequenceLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AccountStatusFunctions implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case, and any other value falls
     * through to the FontTarget dismissal.
     */
    public final int kind;

    public AccountStatusFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared scratch locals for the count and Boolean branches; each case assigns them before
        // returning, so nothing carries over between calls.
        int count;
        boolean result;
        switch (this.kind) {
            case 0:
                AccountStatus accountStatus = (AccountStatus) obj;
                // A null status yields 0 instead of throwing; kinds 1, 2 and 19 follow the same
                // null-as-zero rule.
                if (accountStatus != null) {
                    count = accountStatus.getOverdue();
                } else {
                    count = 0;
                }
                return Integer.valueOf(count);
            case 1:
                AccountStatus accountStatus2 = (AccountStatus) obj;
                if (accountStatus2 != null) {
                    count = accountStatus2.getDueSoon();
                } else {
                    count = 0;
                }
                return Integer.valueOf(count);
            case 2:
                AccountStatus accountStatus3 = (AccountStatus) obj;
                if (accountStatus3 != null) {
                    count = accountStatus3.getReady();
                } else {
                    count = 0;
                }
                return Integer.valueOf(count);
            case 3:
                AccountStatus accountStatus4 = (AccountStatus) obj;
                double feeOwed = 0.0d;
                if (accountStatus4 != null) {
                    feeOwed = accountStatus4.getFeeOwed();
                }
                // Always formats in US currency, whatever the device locale; for example a fee of
                // 3.5 becomes "$3.50", and a null status formats 0.0 as "$0.00".
                String format = NumberFormat.getCurrencyInstance(Locale.US).format(feeOwed);
                return format;
            case 4:
                AccountStatus accountStatus5 = (AccountStatus) obj;
                // True only for a strictly positive overdue count, so 0, a negative count or a
                // null status all give false; kinds 5 and 6 apply the same test to due-soon and
                // ready counts.
                if ((accountStatus5 != null ? accountStatus5.getOverdue() : 0) > 0) {
                    result = true;
                } else {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 5:
                AccountStatus accountStatus6 = (AccountStatus) obj;
                if ((accountStatus6 != null ? accountStatus6.getDueSoon() : 0) > 0) {
                    result = true;
                } else {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 6:
                AccountStatus accountStatus7 = (AccountStatus) obj;
                if ((accountStatus7 != null ? accountStatus7.getReady() : 0) > 0) {
                    result = true;
                } else {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 7:
                AccountStatus accountStatus8 = (AccountStatus) obj;
                double owedAmount = 0.0d;
                if (accountStatus8 != null) {
                    owedAmount = accountStatus8.getFeeOwed();
                }
                // Strict comparison: a fee of exactly 0.0 gives false, while even 0.01 gives true.
                if (owedAmount > 0.0d) {
                    result = true;
                } else {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 8:
                DisplayItem displayItem = (DisplayItem) obj;
                // Identity mapping that fails fast: a null DisplayItem throws NullPointerException
                // instead of being returned; kinds 18 and 23 behave the same.
                Objects.requireNonNull(displayItem);
                return displayItem;
            case 9:
                return PersonalizedPromosKt.promoSchema((MessageSchema) obj);
            case 10:
                return PersonalizedPromosKt.promoSemantics((SemanticsNode) obj);
            case 11:
                EventsFilterState eventsFilterState = (EventsFilterState) obj;
                // Only the LoadingState subtype counts; any other EventsFilterState, or null,
                // gives false because instanceof is false for null. Kinds 12 to 14 use the same
                // pattern for their subtypes.
                if (eventsFilterState instanceof LoadingState) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 12:
                EventsFilterState eventsFilterState2 = (EventsFilterState) obj;
                if (eventsFilterState2 instanceof IdleState) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 13:
                ExploreState exploreState = (ExploreState) obj;
                if (exploreState instanceof ExploreLoaded) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 14:
                ExploreState exploreState2 = (ExploreState) obj;
                if (exploreState2 instanceof ExploreLoading) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 15:
                // Kinds 15 to 17 pass the string unchanged to static helpers on the data models
                // and return their result.
                return BriefInfo.mapValue((String) obj);
            case 16:
                return BriefInfo.mapAlternateValue((String) obj);
            case 17:
                return ShelfItem.asText((String) obj);
            case 18:
                DisplayItem displayItem2 = (DisplayItem) obj;
                Objects.requireNonNull(displayItem2);
                return displayItem2;
            case 19:
                LocationFilterSelectionInput locationFilterSelectionInput = (LocationFilterSelectionInput) obj;
                if (locationFilterSelectionInput != null) {
                    count = locationFilterSelectionInput.selectedFilterCount();
                } else {
                    count = 0;
                }
                return Integer.valueOf(count);
            case 20:
                ResultState resultState = (ResultState) obj;
                // Unwraps the payload of either a success or an error result; any other
                // ResultState, including null, maps to null.
                if (resultState instanceof ResultSuccess) {
                    return ((ResultSuccess) resultState).value;
                }
                if (resultState instanceof ResultError) {
                    return ((ResultError) resultState).value;
                }
                return null;
            case 21:
                ResultState resultState2 = (ResultState) obj;
                if (resultState2 instanceof ResultSuccess) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 22:
                // False for a null model or a selected-filter count of zero or less; true only for
                // a count of 1 or more.
                if (((LocationFilterDataModel) obj) == null || ((LocationFilterDataModel) obj).getSelectionInput().selectedFilterCount() <= 0) {
                    result = false;
                } else {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 23:
                DisplayItem displayItem3 = (DisplayItem) obj;
                Objects.requireNonNull(displayItem3);
                return displayItem3;
            case 24:
                // True only when the item is the DisplayLoading subtype; a null item gives false.
                return Boolean.valueOf(((DisplayItem) obj) instanceof DisplayLoading);
            case 25:
                return Unit.INSTANCE;
            case 26:
                View childView = (View) obj;
                // Wraps the view in a ViewTreeSequence through a ViewTreeSequenceLambda created
                // with a null second argument.
                ViewTreeSequenceLambda viewTreeSequenceLambda = new ViewTreeSequenceLambda(childView, null);
                return new ViewTreeSequence(viewTreeSequenceLambda);
            case 27:
                View view = (View) obj;
                // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES, marking the view as relevant to
                // accessibility services; kind 28 does the same.
                view.setImportantForAccessibility(1);
                return Unit.INSTANCE;
            case 28:
                View view2 = (View) obj;
                view2.setImportantForAccessibility(1);
                return Unit.INSTANCE;
            // Reached for every kind not matched above, so an unlisted kind casts its argument to
            // FontTarget.
            default:
                ((FontTarget) obj).dismiss();
                return Unit.INSTANCE;
        }
    }
}
