/*
 * Value holder pairing a feedback category with its title, with equality, hash and text form built
 * from both fields.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackInput extends FeedbackEntry {

	public final String category;

	public final String title;

	public FeedbackInput(String category, String title) {

		super();

		this.category = category;
		this.title = title;
	}

	@Override
	public final boolean equals(Object other) {

		if(this == other)
			return true;

		if(!(other instanceof FeedbackInput))
			return false;

		// Fields are compared null-safely, category first, then title; both must match for
		// equality.
		if(!Intrinsics.areEqual(this.category,((FeedbackInput)other).category))
			return false;

		if(!Intrinsics.areEqual(this.title,((FeedbackInput)other).title))
			return false;

		return true;
	}

	@Override
	public final int hashCode() {

		int result = this.category.hashCode();

		// The hash combines both field hashes with a multiplier of 31; for example, field hashes 1
		// and 2 give 1*31+2 = 33.
		result = result * 31 + this.title.hashCode();

		return result;
	}

	@Override
	public final String toString() {
		return "Input(category=" + this.category + ", title=" + this.title + ")";
	}
}
