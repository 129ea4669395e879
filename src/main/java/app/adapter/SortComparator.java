/*
 * Provides one Comparator whose ordering is chosen by a fixed kind code, covering customization
 * entries, ordered and positioned items, consortium members, labeled items, library cards,
 * information items, dashboard sections, int arrays, views, solver variables, item identities,
 * marked items, activity transitions and ratings. Each compare call casts both arguments to the
 * type its kind expects, so sorting elements of another type throws ClassCastException. Many kinds
 * compare one key through ComparisonsKt.compareValues, which places null before non-null. A few
 * swap the arguments or return their own signs to move certain items first.
 */
package app.adapter;

import android.view.View;

import app.ui.identity.ItemIdentity;
import kotlin.comparisons.ComparisonsKt;
import app.util.LabeledItem;
import filteritems.MarkedItem;
import kotlin.jvm.internal.Intrinsics;
import app.util.OrderedItem;
import app.util.PositionedItem;

import androidx.constraintlayout.core.SolverVariable;
import androidx.core.view.ViewCompat;

import com.selsanex.core.datamodels.ConsortiumMember;
import com.selsanex.core.datamodels.DashboardSection;
import com.selsanex.core.datamodels.HomeCustomizationDataModel;
import com.selsanex.core.datamodels.InformationItem;
import com.selsanex.core.datamodels.RatingModel;
import com.selsanex.database.entities.LibraryCard;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;
import java.util.Locale;

public final class SortComparator implements Comparator {
    /**
     * Picks the ordering; values 0 to 21 have their own cases, and all other values compare
     * RatingModel ids.
     */
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both order HomeCustomizationDataModel entries by ascending
                // position.
                return ComparisonsKt.compareValues(((HomeCustomizationDataModel) p1).getPosition(), ((HomeCustomizationDataModel) p2).getPosition());
            case 1:
                return ComparisonsKt.compareValues(((HomeCustomizationDataModel) p1).getPosition(), ((HomeCustomizationDataModel) p2).getPosition());
            case 2:
                OrderedItem orderedItem = (OrderedItem) p1;
                OrderedItem orderedItem2 = (OrderedItem) p2;
                // Plain subtraction gives the sign: for example, orders 2 and 5 return -3, so the
                // smaller order comes first.
                return orderedItem.order - orderedItem2.order;
            case 3:
                // Kinds 3 and 4 order consortium members by long name using case-sensitive String
                // order.
                return ComparisonsKt.compareValues(((ConsortiumMember) p1).getLongName(), ((ConsortiumMember) p2).getLongName());
            case 4:
                return ComparisonsKt.compareValues(((ConsortiumMember) p1).getLongName(), ((ConsortiumMember) p2).getLongName());
            case 5:
                return ComparisonsKt.compareValues(((LabeledItem) p1).label, ((LabeledItem) p2).label);
            case 6:
                return ComparisonsKt.compareValues(((LibraryCard) p1).sortKey, ((LibraryCard) p2).sortKey);
            case 7:
                // The arguments are swapped so that true sorts before false. A default card p1
                // against a non-default p2 compares false with true, which is negative, so the
                // default card comes first. Kinds 9 and 10 use the same rule.
                return ComparisonsKt.compareValues(((LibraryCard) p2).isDefault, ((LibraryCard) p1).isDefault);
            case 8:
                PositionedItem positionedItem = (PositionedItem) p1;
                PositionedItem positionedItem2 = (PositionedItem) p2;
                return positionedItem.position - positionedItem2.position;
            case 9:
                return ComparisonsKt.compareValues(((LibraryCard) p2).isDefault, ((LibraryCard) p1).isDefault);
            case 10:
                return ComparisonsKt.compareValues(((LibraryCard) p2).isDefault, ((LibraryCard) p1).isDefault);
            case 11:
                String title = ((InformationItem) p1).getTitle();
                Locale locale = Locale.ROOT;
                // Lower-casing with Locale.ROOT makes the order case-insensitive and independent
                // of the device locale. For example, apple sorts before Banana because apple is
                // less than banana. Kind 12 repeats this rule.
                String lowerCase = title.toLowerCase(locale);
                String lowerCase2 = ((InformationItem) p2).getTitle().toLowerCase(locale);
                return ComparisonsKt.compareValues(lowerCase, lowerCase2);
            case 12:
                String title2 = ((InformationItem) p1).getTitle();
                Locale locale2 = Locale.ROOT;
                String lowerCase3 = title2.toLowerCase(locale2);
                String lowerCase4 = ((InformationItem) p2).getTitle().toLowerCase(locale2);
                return ComparisonsKt.compareValues(lowerCase3, lowerCase4);
            case 13:
                return ComparisonsKt.compareValues(((DashboardSection) p1).getType(), ((DashboardSection) p2).getType());
            case 14:
                return ComparisonsKt.compareValues(((DashboardSection) p1).getPosition(), ((DashboardSection) p2).getPosition());
            case 15:
                // Only the first element of each array is compared, so arrays whose first elements
                // are equal compare as 0 whatever follows, and each array needs at least one
                // element.
                return ((int[]) p1)[0] - ((int[]) p2)[0];
            case 16:
                View view = (View) p1;
                View view2 = (View) p2;
                // Views whose top edge is smaller, and so higher in their parent, come first.
                return view.getTop() - view2.getTop();
            case 17:
                SolverVariable solverVariable = (SolverVariable) p1;
                SolverVariable solverVariable2 = (SolverVariable) p2;
                return solverVariable.id - solverVariable2.id;
            case 18:
                ItemIdentity paramItemIdentity = (ItemIdentity) p1;
                ItemIdentity paramItemIdentity2 = (ItemIdentity) p2;
                return Integer.compare(paramItemIdentity.id, paramItemIdentity2.id);
            case 19:
                View view3 = (View) p1;
                View view4 = (View) p2;
                // Sorts by descending elevation: Z values 4 and 2 return -1, putting the higher
                // view first. Equal values, or any comparison involving NaN, return 0.
                float z = ViewCompat.getZ(view3);
                float z2 = ViewCompat.getZ(view4);
                // higher values sort first
                if (!(z > z2)) {
                    return z < z2 ? 1 : 0;
                }
                return -1;
            case 20:
                // Because false orders before true, items that are not MarkedItem come first and
                // MarkedItem instances move to the end; there is no ordering within each group.
                return ComparisonsKt.compareValues(p1 instanceof MarkedItem, p2 instanceof MarkedItem);
            case 21:
                ActivityTransition activityTransition = (ActivityTransition) p1;
                ActivityTransition activityTransition2 = (ActivityTransition) p2;
                // checkNotNull throws NullPointerException if either transition is null, before
                // any of its values are read.
                Intrinsics.checkNotNull(activityTransition);
                Intrinsics.checkNotNull(activityTransition2);
                // Orders by activity type first, then by transition type when equal, both ascending.
                int i = activityTransition.getActivityType();
                int i2 = activityTransition2.getActivityType();
                if (i != i2) {
                    return i < i2 ? -1 : 1;
                }
                int i3 = activityTransition.getTransitionType();
                int i4 = activityTransition2.getTransitionType();
                if (i3 == i4) {
                    return 0;
                }
                return i3 < i4 ? -1 : 1;
            default:
                // Ratings sort by ascending id, with a null id first as compareValues places it.
                return ComparisonsKt.compareValues(((RatingModel) p1).getId(), ((RatingModel) p2).getId());
        }
    }
}
