/*
 * A value type that pairs a feedback category id with its display title, exposing both through the
 * FeedbackLinkBase accessors.
 */
package feedback;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feedback category - Associates an id with a displayed title.
 */
public final class FeedbackCategoryAction extends FeedbackLinkBase {
  public final String id;

  public final String title;

  public FeedbackCategoryAction(String id, String title) {
    super();
    this.id = id;
    this.title = title;
  }

  @Override
  public String getId() {
    return this.id;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  /**
   * The comparison is null-safe on both fields, and only instances of this exact final class can
   * match.
   */
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FeedbackCategoryAction)) {
      return false;
    }
    FeedbackCategoryAction variant = (FeedbackCategoryAction) obj;
    if (!Intrinsics.areEqual(this.id, variant.id)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.title, variant.title)) {
      return false;
    }
    return true;
  }

  public int hashCode() {
    // hashCode dereferences both fields, so it expects non-null id and title. Example: an id hash
    // of 3 and a title hash of 5 give 5 + 3*31 = 98.
    return this.title.hashCode() + this.id.hashCode() * 31;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("FeedbackInputCategory(id=");
    sb.append(this.id);
    sb.append(", title=");
    return sb.append(this.title).append(")").toString();
  }
}
