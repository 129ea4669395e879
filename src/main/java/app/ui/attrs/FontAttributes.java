/*
 * Groups integer attribute identifiers as public constants.
 */
package app.ui.attrs;

public abstract class FontAttributes {
  public static final int alpha = 2130968627;
  public static final int drawerLayoutStyle;
  public static final int elevation = 2130969018;
  public static final int font = 2130969119;
  public static final int fontProviderAuthority = 2130969121;
  public static final int fontProviderCerts = 2130969122;
  public static final int fontProviderFetchStrategy = 2130969124;
  public static final int fontProviderFetchTimeout = 2130969125;
  public static final int fontProviderPackage = 2130969126;
  public static final int fontProviderQuery = 2130969127;
  public static final int fontStyle = 2130969129;
  public static final int fontVariationSettings = 2130969130;
  public static final int fontWeight = 2130969131;
  public static final int ttcIndex = 2130969927;

  static {
    // Because this field is assigned in a static block, it is not a compile-time constant, so
    // javac does not inline it into code that reads it, unlike the other fields here.
    drawerLayoutStyle = 2130969009;
  }
}
