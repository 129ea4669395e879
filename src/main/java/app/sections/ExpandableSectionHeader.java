/*
 * Describes an immutable header row for an expandable section: id, title, description text,
 * expansion state and total count. The constructor rejects a null id, title or contentDescription,
 * so equals and hashCode read them without null checks. SectionItemDelegate pairs two headers as
 * the same item when their ids match, and treats their content as unchanged only when equals holds
 * over all five fields.
 */
package app.sections;

import androidx.datastore.preferences.protobuf.X_2;

public final class ExpandableSectionHeader {
    public final String contentDescription;
    public final String id;
    public final boolean isExpanded;
    public final String title;
    public final int totalCount;

    public ExpandableSectionHeader(String id, String title, String contentDescription, boolean isExpanded, int totalCount) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        this.id = id;
        this.title = title;
        this.contentDescription = contentDescription;
        this.isExpanded = isExpanded;
        this.totalCount = totalCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpandableSectionHeader)) {
            return false;
        }
        ExpandableSectionHeader expandableSectionHeader = (ExpandableSectionHeader) other;
        // Example: two headers that differ only in isExpanded are unequal, so
        // SectionItemDelegate's areContentsTheSame reports a change, while areItemsTheSame, which
        // compares only id, still pairs them.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, expandableSectionHeader.id) && kotlin.jvm.internal.Intrinsics.areEqual(this.title, expandableSectionHeader.title) && kotlin.jvm.internal.Intrinsics.areEqual(this.contentDescription, expandableSectionHeader.contentDescription) && this.isExpanded == expandableSectionHeader.isExpanded && this.totalCount == expandableSectionHeader.totalCount;
    }

    @Override
    public final int hashCode() {
        // id.hashCode() is called directly because the constructor guarantees id is not null;
        // totalCount is added at the end without a further multiply by 31.
        int hash = app.util.BundleHelper.hashBoolean(this.isExpanded, app.util.BundleHelper.hashString(this.contentDescription, app.util.BundleHelper.hashString(this.title, this.id.hashCode() * 31, 31), 31), 31);
        return Integer.hashCode(this.totalCount) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExpandableSectionHeader(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", contentDescription=");
        sb.append(this.contentDescription);
        sb.append(", isExpanded=");
        sb.append(this.isExpanded);
        sb.append(", totalCount=");
        return X_2.n(sb, this.totalCount, ")");
    }
}
