/*
 * One group of feedback items under a header; equality, hash and text form combine the header with
 * the item list.
 */
package feedback;

import java.util.ArrayList;

public final class FeedbackSection {

	public final FeedbackSectionHeader header;

	public final ArrayList items;

	public FeedbackSection(FeedbackSectionHeader header, ArrayList items) {

		super();

		this.header = header;
		this.items = items;
	}

	@Override
	public final boolean equals(Object other) {

		if(this == other)
			return true;

		// Items compare with ArrayList.equals, so the same elements in a different order make two
		// sections unequal.
		return !(other instanceof FeedbackSection) ? false : this.header.equals(((FeedbackSection)other).header) && this.items.equals(((FeedbackSection)other).items);
	}

	@Override
	public final int hashCode() {
		return this.header.hashCode() * 31 + this.items.hashCode();
	}

	@Override
	public final String toString() {
		return "FeedbackSection(header=" + this.header + ", items=" + this.items + ")";
	}
}
