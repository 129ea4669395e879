/*
 * Places each measured child of a box-style layout inside the shared width and height held in the
 * Ref holders, using the layout's direction. Each child gets its offset from the same
 * BoxLayoutPolicy alignment.
 */
package ui.compose.layout

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class PlaceableLayoutBlock(
    val placeables: Array<Placeable?>,
    val layoutBlocks: List<Measurable>,
    val layoutScope: MeasureScope,
    val widthConstraint: Ref.IntRef,
    val heightConstraint: Ref.IntRef,
    val alignment: BoxLayoutPolicy,
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        // Every slot must hold a Placeable, because a null makes the cast throw. layoutBlocks
        // needs an entry at each index.
        placeables.forEachIndexed { index, child ->
            val placeable = child as Placeable
            val alignable = layoutBlocks.get(index)
            val currentLayoutScope: LayoutDirection = layoutScope.layoutDirection
            // The bounds are read from the refs for each child, so their values at placement time
            // are used.
            val currentWidthConstraint: Int = widthConstraint.element
            val currentHeightConstraint: Int = heightConstraint.element
            val componentAlignment = alignment.alignment
            // The child's parent data is read, but the shared alignment is used for every child.
            alignable.parentData
            // With a centring alignment, a 40 by 20 child in a 100 by 60 box gets an offset of
            // (30, 20).
            val placeableOffset = componentAlignment.align(
                IntSize(
                    placeable.width,
                    placeable.height
                ),
                IntSize(
                    currentWidthConstraint,
                    currentHeightConstraint
                ),
                currentLayoutScope,
            )
            // place does not mirror the offset, because align has already applied the layout
            // direction.
            with(p1) { placeable.place(placeableOffset) }
        }
    }
}
