/*
 * Stores the id and title once and returns them through the FeedbackLinkBase getters, so code
 * working with the base type reads them without knowing the row kind.
 */
package feedback;

/** A category row of the feedback list: the library's category id and its title. */
public final class FeedbackCategory extends FeedbackLinkBase {

	public final String id;

	public final String title;

	public FeedbackCategory(String id, String title) {
		this.id = id;
		this.title = title;
	}

	@Override
	public final String getId() {
		return this.id;
	}

	@Override
	public final String getTitle() {
		return this.title;
	}
}
