/*
 * Feedback link value holding an id, a display title and a URL; id and title fulfil
 * FeedbackLinkBase, and equality, hash and text form use all three fields.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackLink extends FeedbackLinkBase {

	public final String id;

	public final String title;

	public final String url;

	public FeedbackLink(String id, String title, String url) {

		super();

		this.id = id;
		this.title = title;
		this.url = url;
	}

	@Override
	public final String getId() {
		return this.id;
	}

	@Override
	public final String getTitle() {
		return this.title;
	}

	@Override
	public final boolean equals(Object other) {

		if(this == other)
			return true;

		if(!(other instanceof FeedbackLink))
			return false;

		// Two links are equal only when id, title and url all match, each compared null-safely.
		if(!Intrinsics.areEqual(this.id,((FeedbackLink)other).id))
			return false;

		if(!Intrinsics.areEqual(this.title,((FeedbackLink)other).title))
			return false;

		if(!Intrinsics.areEqual(this.url,((FeedbackLink)other).url))
			return false;

		return true;
	}

	@Override
	public final int hashCode() {

		int result = this.id.hashCode();

		result = result * 31 + this.title.hashCode();
		// Each field is folded into the running hash as result*31+next, so swapping field values
		// changes the hash.
		result = result * 31 + this.url.hashCode();

		return result;
	}

	@Override
	public final String toString() {
		return "FeedbackLink(id=" + this.id + ", title=" + this.title + ", url=" + this.url + ")";
	}
}
