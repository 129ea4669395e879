/*
 * Immutable plain header row with an id, a title and a total count, where the constructor rejects
 * a null id or title. equals compares all three fields and hashCode mixes id, title and count.
 * SectionItemDelegate's kind 1 relies on id for item identity and on equals for content.
 */
package app.sections;

import androidx.datastore.preferences.protobuf.X_2;

public final class SectionHeader {
    public final String id;
    public final String title;
    public final int totalCount;

    /**
     * The argument order (id, totalCount, title) differs from the field order, so callers pass the
     * count second.
     */
    public SectionHeader(String id, int totalCount, String title) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
        this.totalCount = totalCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionHeader)) {
            return false;
        }
        SectionHeader sectionHeader = (SectionHeader) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, sectionHeader.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, sectionHeader.title) && this.totalCount == sectionHeader.totalCount;
    }

    @Override
    public final int hashCode() {
        // id is hashed without a null check because the constructor rejects null; totalCount is
        // added last with no further factor.
        int hash = app.util.BundleHelper.hashString(this.title, this.id.hashCode() * 31, 31);
        return Integer.hashCode(this.totalCount) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SectionHeader(id=").append(this.id).append(", title=").append(this.title).append(", totalCount=");
        return X_2.n(sb, this.totalCount, ")");
    }
}
