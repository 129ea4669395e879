/*
 * Feedback entry holding a single URL; equality, hash and text form use only that URL, and the
 * text form labels it Link.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackUrl extends FeedbackEntry {

	public final String url;

	public FeedbackUrl(String url) {

		super();

		this.url = url;
	}

	@Override
	public final boolean equals(Object other) {

		if(this == other)
			return true;

		if(!(other instanceof FeedbackUrl))
			return false;

		if(!Intrinsics.areEqual(this.url,((FeedbackUrl)other).url))
			return false;

		return true;
	}

	@Override
	public final int hashCode() {
		return this.url.hashCode();
	}

	@Override
	public final String toString() {
		return "Link(url=" + this.url + ")";
	}
}
