/*
 * Builds a filter group's header row. The description is the group name, a comma, and a count
 * phrase chosen by totalApplied.
 */
package common;

import app.config.StringProvider;
import app.library.support.StringFormatter;
import app.sections.ExpandableSectionHeader;
import app.strings2.FilterStringKey;

import java.util.HashMap;

/**
 * Builds the header row of a search filter group; its description reads the group's name and how
 * many of its filters are applied, e.g. "Format, 2 filters applied".
 */
public final class GroupHeaderFactory {
    private GroupHeaderFactory() {
    }

    public static ExpandableSectionHeader create(StringProvider strings, String id, String name, boolean isExpanded, int totalApplied) {
        // The count picks the phrase: 0 gives ZERO, 1 gives ONE, and anything else, including
        // negatives, gives MANY. For example, 3 selects MANY with count "3".
        FilterStringKey key = totalApplied == 0 ? FilterStringKey.APPLIED_FILTER_ZERO_ACCESSIBILITY_LABEL
                : totalApplied == 1 ? FilterStringKey.APPLIED_FILTER_ONE_ACCESSIBILITY_LABEL
                : FilterStringKey.APPLIED_FILTER_MANY_ACCESSIBILITY_LABEL;
        HashMap<String, String> count = new HashMap<>();
        // The placeholder map has one entry, "count", holding the decimal value of totalApplied.
        count.put("count", String.valueOf(totalApplied));
        String description = name + ", " + StringFormatter.formatStringResource(strings, key.getKey(), count);
        return new ExpandableSectionHeader(id, name, description, isExpanded, totalApplied);
    }
}
