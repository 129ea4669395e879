/*
 * Holds a switch table indexed by Layout.Alignment ordinal: ALIGN_CENTER maps to 1 and every other
 * alignment maps to 0.
 */
package app.text.spans;

import android.text.Layout;

/*
 * Switch indices for the values of Layout.Alignment.
 */
public abstract class LayoutAlignmentMapping {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[Layout.Alignment.values().length];
    try {
      mapping[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
