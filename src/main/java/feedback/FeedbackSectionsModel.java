/*
 * Holds the ordered sections of the feedback list. Equality and hashing come from the list, so two
 * models match only when they have equal sections in the same order.
 */
package feedback;

import java.util.ArrayList;

/**
 * Data of the feedback list, made of its sections.
 */
public final class FeedbackSectionsModel {
  public final ArrayList sections;

  public FeedbackSectionsModel(ArrayList sections) {
    this.sections = sections;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      return (obj instanceof FeedbackSectionsModel)
          && sections.equals(((FeedbackSectionsModel) obj).sections);
    }
    return true;
  }

  public int hashCode() {
    return sections.hashCode();
  }

  public String toString() {
    return "FeedbackListDataModel(sections=" + sections + ')';
  }
}
