/*
 * Holds one generated Android resource id, referred to by name.
 */
package app.ids2;

public abstract class ViewIds {
  public static final int view_tree_lifecycle_owner = 2131362862;
}
