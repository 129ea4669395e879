/*
 * Immutable value holding a results title and the accessibility descriptions for the first,
 * previous and next page controls; the constructor derives from these whether each control exists.
 * equals, hashCode and toString work only on the five strings.
 */
package app.search;

import androidx.datastore.preferences.protobuf.X_2;

import app.util.BundleHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsState {
    public final String titleText;
    public final String titleContentDescription;
    public final String firstPageContentDescription;
    public final String previousPageContentDescription;
    public final String nextPageContentDescription;
    public final boolean hasPreviousPage;
    public final boolean hasNextPage;
    public final boolean hasFirstPage;
    public final boolean hasAnyPageControl;

    public SearchResultsState(String titleText, String titleContentDescription, String firstPageContentDescription, String previousPageContentDescription, String nextPageContentDescription) {
        this.titleText = titleText;
        this.titleContentDescription = titleContentDescription;
        this.firstPageContentDescription = firstPageContentDescription;
        this.previousPageContentDescription = previousPageContentDescription;
        this.nextPageContentDescription = nextPageContentDescription;
        // A control is present exactly when its description is non-null, so setting only
        // nextPageContentDescription makes hasNextPage and hasAnyPageControl true and the other
        // two flags false.
        boolean z = previousPageContentDescription != null;
        this.hasPreviousPage = z;
        boolean z2 = nextPageContentDescription != null;
        this.hasNextPage = z2;
        boolean z3 = firstPageContentDescription != null;
        this.hasFirstPage = z3;
        this.hasAnyPageControl = z || z2 || z3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchResultsState)) {
            return false;
        }
        SearchResultsState state = (SearchResultsState) obj;
        // Strings are compared with null-aware equality, so two null descriptions count as equal.
        if (Intrinsics.areEqual(this.titleText, state.titleText)) {
            return Intrinsics.areEqual(this.titleContentDescription, state.titleContentDescription) && Intrinsics.areEqual(this.firstPageContentDescription, state.firstPageContentDescription) && Intrinsics.areEqual(this.previousPageContentDescription, state.previousPageContentDescription) && Intrinsics.areEqual(this.nextPageContentDescription, state.nextPageContentDescription);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with titleText's hash times 31, so titleText must be non-null here.
        // Each later step multiplies by 31, and a null optional description adds 0, which keeps
        // the hash consistent with equals.
        int result = BundleHelper.hashString(this.titleContentDescription, this.titleText.hashCode() * 31, 31);
        String str = this.firstPageContentDescription;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.previousPageContentDescription;
        int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.nextPageContentDescription;
        return result3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts with the PaginationControls label and then lists each string field in
        // constructor order.
        StringBuilder sb = new StringBuilder("PaginationControls(titleText=");
        sb.append(this.titleText);
        sb.append(", titleContentDescription=");
        sb.append(this.titleContentDescription);
        sb.append(", firstPageContentDescription=");
        sb.append(this.firstPageContentDescription);
        sb.append(", previousPageContentDescription=");
        sb.append(this.previousPageContentDescription);
        sb.append(", nextPageContentDescription=");
        return X_2.o(sb, this.nextPageContentDescription, ")");
    }
}
