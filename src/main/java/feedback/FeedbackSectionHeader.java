/*
 * Header for a feedback section: an id, a required title and an optional subtitle, with equality,
 * hash and text form over all three. LoadFeedbackCoroutine creates one per section and passes a
 * null subtitle for the links section.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSectionHeader {

	public final String id;

	public final String title;

	public final String subtitle;

	public FeedbackSectionHeader(String id, String title, String subtitle) {

		super();

		// Only title is checked; id and subtitle are stored without a check.
		Intrinsics.checkNotNullParameter(title, "title");

		this.id = id;
		this.title = title;
		this.subtitle = subtitle;
	}

	@Override
	public final boolean equals(Object other) {

		if(this == other)
			return true;

		if(!(other instanceof FeedbackSectionHeader))
			return false;

		if(!Intrinsics.areEqual(this.id,((FeedbackSectionHeader)other).id))
			return false;

		if(!Intrinsics.areEqual(this.title,((FeedbackSectionHeader)other).title))
			return false;

		if(!Intrinsics.areEqual(this.subtitle,((FeedbackSectionHeader)other).subtitle))
			return false;

		return true;
	}

	@Override
	public final int hashCode() {

		int result = this.id.hashCode();

		result = result * 31 + this.title.hashCode();
		// A null subtitle contributes 0, so a header without a subtitle still hashes.
		result = result * 31 + (this.subtitle == null ? 0 : this.subtitle.hashCode());

		return result;
	}

	@Override
	public final String toString() {
		return "FeedbackSectionHeader(id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ")";
	}
}
