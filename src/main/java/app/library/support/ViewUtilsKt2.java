/*
 * Binds filter chip buttons and posts view tasks. bindFilterChip resolves its labels through a
 * StringProvider, then sets the text and content description. It marks the button activated when
 * count is positive, and derives tint, ripple and stroke from that state. Finally it queues a
 * DimensionRunnable on the parent and installs the click handler.
 */
package app.library.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.datastore.preferences.protobuf.X_2;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.config.CountBucket;
import app.config.StringProvider;
import app.core.DimensionRunnable;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import app.librarycard.ActionInvoker1;
import kotlin.jvm.internal.Intrinsics;
import app.strings2.CommonStringKey;
import app.strings2.FilterStringKey;
import app.ui.webview.ViewUtilsKt;

import com.google.android.material.button.MaterialButton;

public abstract class ViewUtilsKt2 {
    public static final int stable = 0;

    /**
     * Queues a DimensionRunnable that holds a dimension resource on the parent view. Nothing is
     * posted when the parent is null or is not a View, such as the parent of a root view.
     */
    public static void postDimensionToParent(View view) {
        int dimensionPixelSize = view.getResources().getDimensionPixelSize(2131165295);
        Intrinsics.checkNotNullParameter(view, "<this>");
        ViewParent parent = view.getParent();
        if (!(parent instanceof View)) {
            parent = null;
        }
        View parentView = (View) parent;
        if (parentView != null) {
            parentView.post(new DimensionRunnable(dimensionPixelSize, 1, parentView));
        }
    }

    /**
     * Works like postDimensionToParent, but posts on the view itself with no parent lookup.
     */
    public static void postDimensionToSelf(View view) {
        int dimensionPixelSize = view.getResources().getDimensionPixelSize(2131165295);
        Intrinsics.checkNotNullParameter(view, "<this>");
        view.post(new DimensionRunnable(dimensionPixelSize, 1, view));
    }

    /**
     * Example: with a count of 2 the chip is activated, its text gets a count label after the
     * display label, and it has the active tint, a fixed ripple and no stroke. With a count of 0
     * or less it shows the label alone, is inactive, and has a stroke.
     */
    public static final void bindFilterChip(MaterialButton materialButton, int count, String displayLabelKey, String accessibilityLabelKey, StringProvider stringProvider, Integer activeColor, Function0 onClick) {
        boolean hasCount;
        Intrinsics.checkNotNullParameter(materialButton, "<this>");
        Intrinsics.checkNotNullParameter(displayLabelKey, "displayLabelKey");
        Intrinsics.checkNotNullParameter(accessibilityLabelKey, "accessibilityLabelKey");
        Intrinsics.checkNotNullParameter(stringProvider, "stringsDataSource");
        String displayLabel = stringProvider.getStringForKey(displayLabelKey);
        String accessibilityLabel = stringProvider.getStringForKey(accessibilityLabelKey);
        String countLabel = null;
        if (count > 0) {
            hasCount = true;
        } else {
            hasCount = false;
        }
        if (hasCount) {
            // countLabel stays null when count is 0 or less, so listOfNotNull below drops it from
            // the text.
            countLabel = X_2.i("(", count, ")");
        }
        String[] descriptionParts = new String[2];
        descriptionParts[0] = accessibilityLabel;
        // Maps the ZERO, ONE and OTHER buckets to the applied-filter accessibility keys, and
        // getPluralString receives this map with the raw count.
        Pair[] pluralKeys = new Pair[3];
        CountBucket countBucket = CountBucket.ZERO;
        String key = FilterStringKey.APPLIED_FILTER_ZERO_ACCESSIBILITY_LABEL.getKey();
        pluralKeys[0] = new Pair(countBucket, key);
        CountBucket countBucket2 = CountBucket.ONE;
        String key2 = FilterStringKey.APPLIED_FILTER_ONE_ACCESSIBILITY_LABEL.getKey();
        pluralKeys[1] = new Pair(countBucket2, key2);
        CountBucket countBucket3 = CountBucket.OTHER;
        String key3 = FilterStringKey.APPLIED_FILTER_MANY_ACCESSIBILITY_LABEL.getKey();
        pluralKeys[2] = new Pair(countBucket3, key3);
        descriptionParts[1] = stringProvider.getPluralString(MapsKt.hashMapOf(pluralKeys), count);
        // Parts are joined with one space. A limit of -1 means no truncation, so "..." is never
        // added.
        materialButton.setText(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{displayLabel, countLabel}), " ", "", "", -1, "...", null));
        // filterNotNull drops a null label or plural string before the parts become readable text.
        materialButton.setContentDescription(ReadableTextKt.toHtmlReadableText(ArraysKt.filterNotNull(descriptionParts)));
        // The isActivated checks below read back this value, so tint, ripple and stroke all follow
        // hasCount.
        materialButton.setActivated(hasCount);
        int color;
        if (materialButton.isActivated()) {
            // A caller-supplied activeColor replaces the default active color, but only while the
            // chip is activated.
            if (activeColor != null) {
                color = activeColor.intValue();
            } else {
                Context context = materialButton.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                color = context.getColor(2131099698);
            }
        } else {
            color = materialButton.getContext().getColor(2131099712);
        }
        Drawable background = materialButton.getBackground();
        background.setTintList(ColorStateList.valueOf(color));
        materialButton.setBackground(background);
        int rippleColorResource;
        if (materialButton.isActivated()) {
            rippleColorResource = 2131099724;
        } else {
            TypedValue typedValue = new TypedValue();
            // Inactive chips use the theme's colorControlHighlight, and the last argument true
            // resolves references.
            materialButton.getContext().getTheme().resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true);
            rippleColorResource = typedValue.resourceId;
        }
        materialButton.setRippleColorResource(rippleColorResource);
        int strokeWidth;
        if (materialButton.isActivated()) {
            strokeWidth = 0;
        } else {
            strokeWidth = materialButton.getResources().getDimensionPixelOffset(2131165289);
        }
        materialButton.setStrokeWidth(strokeWidth);
        // This runs after all styling, and then the click handler wraps onClick in an
        // ActionInvoker1.
        postDimensionToParent(materialButton);
        ViewUtilsKt.setOnClickHandler(materialButton, new ActionInvoker1(onClick, 5));
    }

    /**
     * Passes the common FILTER string key as the display label and everything else unchanged.
     */
    public static void bindFilterChipWithLabel(MaterialButton materialButton, int count, String accessibilityLabelKey, StringProvider stringProvider, Integer activeColor, Function0 onClick) {
        bindFilterChip(materialButton, count, CommonStringKey.FILTER.getKey(), accessibilityLabelKey, stringProvider, activeColor, onClick);
    }
}
