/*
 * Measures children and sizes the layout within the incoming constraints j, through one shared
 * stateless INSTANCE. Empty and single-child lists take short paths. Longer lists measure every
 * child with the same j and size the layout to the largest child.
 */
package app.layout;

import app.collections.EmptyMaps;
import app.constraints.ConstraintValues;
import app.holder.PlacementLambda;
import app.measure.BaseMeasurePolicy;
import app.measure.MeasuringScope;
import app.result.LayoutResult;
import app.shared.ConstraintMath;

import java.util.ArrayList;
import java.util.List;

public final class RowMeasurePolicy extends BaseMeasurePolicy {

    public static final RowMeasurePolicy INSTANCE = new RowMeasurePolicy();

    @Override
    public final LayoutResult measure(MeasuringScope measureScope, List list, long j) {
        boolean empty = list.isEmpty();
        EmptyMaps emptyMap = EmptyMaps.INSTANCE;
        if (empty) {
            // With no children, the layout takes the minimum width and height allowed by j and
            // places through EmptyPlacement.
            return measureScope.layout(ConstraintValues.minWidth(j), ConstraintValues.minHeight(j), emptyMap, EmptyPlacement.INSTANCE);
        }
        if (list.size() == 1) {
            MeasuredChild child = ((MeasurableChild) list.get(0)).measure(j);
            // A single child is measured with j and placed by SinglePlacement with argument 0. Its
            // width and height pass through constrainWidth and constrainHeight with j.
            return measureScope.layout(ConstraintMath.constrainWidth(j, child.width), ConstraintMath.constrainHeight(j, child.height), emptyMap, new SinglePlacement(child, 0));
        }
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(((MeasurableChild) list.get(i)).measure(j));
        }
        int size2 = arrayList.size();
        int maxWidth = 0;
        int maxHeight = 0;
        // The layout takes the largest width and height among its children.
        for (int i = 0; i < size2; i++) {
            MeasuredChild child = (MeasuredChild) arrayList.get(i);
            maxWidth = Math.max(child.width, maxWidth);
            maxHeight = Math.max(child.height, maxHeight);
        }
        // Example: children of 40x10 and 25x30 give 40 by 30 before constraining, not their sum.
        return measureScope.layout(ConstraintMath.constrainWidth(j, maxWidth), ConstraintMath.constrainHeight(j, maxHeight), emptyMap, new PlacementLambda(1, arrayList));
    }
}
