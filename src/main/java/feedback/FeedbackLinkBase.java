/*
 * Common shape for feedback items that expose an id and a title, implemented by FeedbackLink.
 */
package feedback;

public abstract class FeedbackLinkBase {

	public abstract String getId();

	public abstract String getTitle();
}
