/*
 * Immutable pair of a suggested query and its result count, compared and hashed by both fields.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class SearchSuggestion {
    public final String query;
    public final int resultCount;

    @Override
    public String toString() {
        return "SearchSuggestion(query=" + this.query + ", resultCount=" + this.resultCount + ')';
    }

    @Override
    public int hashCode() {
        // For example, a query hashing to 2 with a count of 5 gives 2*31+5 = 67.
        return this.query.hashCode() * 31 + Integer.hashCode(this.resultCount);
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof SearchSuggestion)) {
                return false;
            }
            final SearchSuggestion searchSuggestion = (SearchSuggestion)other;
            // The query is compared null-safely and the count by value, so suggestions for the
            // same query with different counts are unequal.
            if (!Intrinsics.areEqual((Object)this.query, (Object)searchSuggestion.query)) {
                return false;
            }
            if (this.resultCount != searchSuggestion.resultCount) {
                return false;
            }
        }
        return true;
    }

    public SearchSuggestion(final String query, final int resultCount) {
        this.query = query;
        this.resultCount = resultCount;
    }
}
