package app.library.support;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import app.config.StringProvider;
import app.format.NumberFormatter;
import app.search.SearchResultsState;
import app.strings2.LocaleProvider;
import app.strings2.SearchStrings;

import com.selsanex.core.datamodels.Pagination;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extensions and utility functions for views.
 */
public abstract class ViewUtils {
    /**
     * Converts a list of pairs containing state arrays and color items into a
     * [ColorStateList] object.
     * @param items List of pairs containing state arrays and color items
     * @return [ColorStateList] object representing the color state mapping
     * defined by the input [items].
     */
    public static final ColorStateList toColorStateList(List items) {
        int size = CollectionsKt.collectionSizeOrDefault(items, 10);
        // The two lists stay index-aligned, so state set i maps to color i.
        List<int[]> states = new ArrayList<>(size);
        List colors = new ArrayList(size);
        Iterator<Pair> iter = items.iterator();
        while (true) {
            Pair next;
            if (!iter.hasNext())
                break;
            else
                next = iter.next();
            Pair t = next;
            // Each pair's first value must be an int[], or this cast throws a ClassCastException.
            states.add((int[]) t.getFirst());
            colors.add(t.getSecond());
        }
        // ColorStateList picks the first state set that matches, so the order of items decides
        // priority.
        return new ColorStateList(states.toArray(new int[0][]),
                CollectionsKt.toIntArray(colors));
    }

    /**
     * Tints the compound drawable (e.g., left icon) of a given TextView with a specified color.
     * On API level 29 and above the color filter is built from a blend mode; lower API levels
     * use a PorterDuff mode.
     *
     * @param textView The TextView whose compound drawable needs to be tinted.
     * @param color The color to apply to the compound drawable.
     */
    public static final void tintCompoundDrawable(
            TextView textView,
            int color
    ) {
            // Only the start drawable, at index 0, is tinted. Resetting below passes null for the
            // other three positions, which clears them.
            Drawable drawable = textView.getCompoundDrawablesRelative()[0];
            if (drawable != null) {
                // Blend-mode color filters are used only on API 29 and later. Older versions take
                // the PorterDuff path.
                if (Build.VERSION.SDK_INT >= 29) {
                    drawable.setColorFilter(
                            new BlendModeColorFilter(
                                    color, BlendMode.SRC_IN));
                } else {
                    drawable.setColorFilter(
                            color, PorterDuff.Mode.SRC_IN);
                }
                // The drawable is set again so the view picks up the changed filter.
                textView.setCompoundDrawablesRelative(drawable, null, null, null);
            }
        }

    /**
     * Build the pagination labels for the current page based on metadata and strings data source.
     *
     * @param pagination Pagination data holding the current page and the number of pages.
     * @param stringsDataSource Strings data source providing pre-defined strings and formatting functions.
     * @param localeProvider Locale provider for formatting numbers and localized strings.
     * @return A [SearchResultsState] containing the pagination labels for the current page.
     */
    public static SearchResultsState buildPaginationLabels(
            Pagination pagination,
            StringProvider stringsDataSource,
            LocaleProvider localeProvider) {
        // Pages are treated as 1-based.
        int currentPage = pagination.getPage();
        int totalPages = pagination.getPages();

        // All labels are built up front, even the ones dropped below.
        String pageStatus = getPaginationString(stringsDataSource, localeProvider, SearchStrings.PAGE_COUNT, currentPage);
        String resultsOfPages = getPaginationString(stringsDataSource, localeProvider, SearchStrings.PAGINATION_CURRENT_PAGE_ACCESSIBILITY_TEXT,
                currentPage);

        // The following labels are only kept if they lead to pages other than the current one.
        String firstPageStatus = getPaginationString(stringsDataSource, localeProvider,
                SearchStrings.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT, 1);
        // The first-page label appears only from page 3 on. On page 2, the previous-page label
        // already leads to page 1.
        final String firstPageUrl = currentPage <= 2 ? null : firstPageStatus;

        String prevPageStatus = getPaginationString(stringsDataSource, localeProvider,
                SearchStrings.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT, currentPage - 1);
        // The previous-page label appears from page 2 on. For example, on page 5 of 5 the first
        // and previous labels are kept and the next label is dropped.
        final String prevPageUrl = currentPage <= 1 ? null : prevPageStatus;

        String nextPageStatus = getPaginationString(stringsDataSource, localeProvider,
                SearchStrings.PAGINATION_NAVIGATION_ACTION_ACCESSIBILITY_TEXT, currentPage + 1);
        // The next-page label is kept only while the current page is below totalPages.
        final String nextPageUrl = currentPage < totalPages ? nextPageStatus : null;

        return new SearchResultsState(pageStatus, resultsOfPages, firstPageUrl, prevPageUrl, nextPageUrl);
    }

    public static final String getPaginationString(
            StringProvider stringsDataSource,
            LocaleProvider localeProvider,
            SearchStrings searchString,
            int count
    ) {
        // The "count" placeholder in the string is filled with the number formatted for the
        // provider's locale.
        return StringFormatter.formatStringResource(
                stringsDataSource,
                searchString.getKey(),
                MapsKt.hashMapOf(
                        new Pair[]{new Pair("count", NumberFormatter.format(count, localeProvider))})
        );
    }

    /**
     * Sets visibility of the view based on the given boolean flag.
     *
     * @param view The view to change visibility.
     * @param isVisible If `true`, sets visibility to `VISIBLE`, otherwise sets it to `GONE`.
     */
    public static final void setVisibleOrGone(View view, boolean isVisible) {
        // GONE also frees the view's layout space.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public static final void setVisibleOrInvisible(View view, boolean isVisible) {
        // INVISIBLE hides the view but keeps its layout space.
        view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Sets the background tint of the view with the given color, or a default color
     * when the given one is null or blank.
     *
     * @param color The color to set as the background tint (String).
     */
    public static final void setBackgroundTint(
            View view,
            String color) {
        Context context = view.getContext();
        // A non-blank color that Color.parseColor cannot read throws an IllegalArgumentException.
        view.setBackgroundTintList(ColorStateList.valueOf(
                        color == null || StringsKt.isBlank(color)
                                ? context.getColor(2131099698)
                                : Color.parseColor(color)));
    }

    /**
     * Sets the [text] as a HTML string for the [TextView].
     * Processes the HTML string to preserve and convert links to clickable URLSpans.
     * Enables LinkMovementMethod to make the links clickable and updates the
     * content description based on the processed text.
     *
     * @param text The HTML string to be set as the text for the [TextView].
     */
    public static final void setHtmlText(TextView textView, String text) {
        // The movement method is set even when text is null, so links become clickable whenever
        // text is set later.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString processedText = null;

        if (text != null) {
            final Spanned spannedWithLinkTags = Html.fromHtml(text,
                    Html.FROM_HTML_MODE_COMPACT | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                            | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                            | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                            | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH);
            // The HTML link spans are collected before Linkify runs, because addLinks can replace
            // existing URLSpans.
            URLSpan[] urls = spannedWithLinkTags.getSpans(0, spannedWithLinkTags.length(), URLSpan.class);
            processedText = new SpannableString(spannedWithLinkTags);
            Linkify.addLinks(processedText, Linkify.ALL);
            // Put the links from the HTML back after Linkify.
            for (URLSpan urlSpan: urls) {
                int end = spannedWithLinkTags.getSpanEnd(urlSpan);
                int flags = 0;
                // Each span is added back with its original range from the HTML.
                processedText.setSpan(urlSpan, spannedWithLinkTags.getSpanStart(urlSpan), end, flags);
            }
        }

        // Set the processed text to the TextView
        textView.setText(processedText);
        // The content description mirrors whatever text the view ends up showing.
        textView.setContentDescription(textView.getText());
    }

    public static final void tintNavigationIcon(Toolbar toolbar, int color) {
        final Drawable upArrow = toolbar.getNavigationIcon();
        if (upArrow != null) {
            // mutate() keeps the tint from spreading to other users of the shared drawable state.
            final Drawable container = upArrow.mutate();
            if (container != null) {
                container.setTint(color);
                toolbar.setNavigationIcon(container);
            }
        }
    }

    /**
     * Applies a background tint to a button based on enabled and disabled colors.
     *
     * @param enabledTintColor The color to use when the button is enabled.
     * @param disabledTintColor The color to use when the button is disabled.
     * [enabledTintColor] and [disabledTintColor] are both nullable.
     *
     * If [enabledTintColor] is not provided, a default color is used for the enabled state.
     *
     * If [disabledTintColor] is not provided, the background tint will only be
     * based on the enabled state.
     */
    public static final void applyButtonTint(
            Button button,
            Integer enabledTintColor,
            Integer disabledTintColor) {
        final Context context = button.getContext();
        final int defaultTintColor = context.getColor(2131099698);
        // Without a disabled color, the list holds only the enabled entry.
        final List colorStateListMapping = CollectionsKt.arrayListOf(
                new Pair[]{new Pair(new int[]{android.R.attr.state_enabled},
                        enabledTintColor != null ? enabledTintColor : defaultTintColor)}
        );
        if (disabledTintColor != null) {
            // The disabled entry goes in at index 0 so that it is matched before the enabled
            // entry.
            colorStateListMapping.add(0, new Pair(new int[]{-android.R.attr.state_enabled}, disabledTintColor));
        }
        button.setBackgroundTintList(toColorStateList(colorStateListMapping));
    }

    /**
     * Applies a checkable tint to a CompoundButton based on the [checkedColor] and [unselectedColor].
     *
     * @param checkedColor The color to use when the button is checked.
     * @param unselectedColor The color to use when the button is unchecked.
     *
     * A missing color is replaced by a default color.
     */
    public static final void applyCheckableTint(
            CompoundButton button,
            Integer checkedColor,
            Integer unselectedColor) {
        final Context context = button.getContext();
        final int defaultTintColor = context.getColor(2131099698);
        Pair checkedColorPair = new Pair(new int[]{android.R.attr.state_checked},
                checkedColor != null ? checkedColor : defaultTintColor);
        Pair unselectedColorPair = new Pair(new int[]{-android.R.attr.state_checked},
                unselectedColor != null ? unselectedColor : defaultTintColor);
        // The checked entry comes first, so it takes priority over the unchecked entry.
        button.setButtonTintList(toColorStateList(CollectionsKt.listOf(new Pair[]{checkedColorPair, unselectedColorPair})));
    }

    /**
     * Marks the first TextView child of the toolbar, its title, as an accessibility heading.
     *
     * @param toolbar The Toolbar whose title should be marked as a heading.
     */
    public static final void markTitleAsHeading(Toolbar toolbar) {
        Boolean enabled = Boolean.TRUE;
        if (enabled.equals(enabled)) {
            View title = null;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                // A null child throws an IndexOutOfBoundsException instead of being skipped.
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                // Only the first TextView child is marked. If there is none, nothing changes.
                if (child instanceof TextView) {
                    title = child;
                    break;
                }
            }
            if (title != null) {
                title.setAccessibilityHeading(true);
            }
        }
    }

    /** Tints the view's background with [color], or with [defaultColor] when there is none. */
    public static final void setBackgroundTint(View view, Integer color, int defaultColor) {
        view.setBackgroundTintList(ColorStateList.valueOf(color != null ? color : defaultColor));
    }

    /** Shows [text] in [textView]. */
    public static final void applyText(TextView textView, String text) {
        textView.setText(text);
    }
}
