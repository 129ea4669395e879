/*
 * Builds a lookup table from each DashboardSectionType ordinal to a case number from 1 to 11. The
 * array is sized from values().length, so every ordinal is a valid index, and any constant not
 * assigned here keeps 0.
 */
package app.adapter2;

import com.selsanex.core.datamodels.DashboardSectionType;

public abstract class DashboardSectionTypeMapping {
  /**
   * Indexed by ordinal; for example, the slot at EVENTS.ordinal() holds 4.
   */
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[DashboardSectionType.values().length];
    try {
      mapping[DashboardSectionType.BIBS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DashboardSectionType.FOR_LATER_SHELF.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DashboardSectionType.ON_ORDER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DashboardSectionType.EVENTS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DashboardSectionType.STAFF_LIST.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DashboardSectionType.CUSTOM_LINKS.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DashboardSectionType.ONLINE_RESOURCES.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DashboardSectionType.NEWS.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DashboardSectionType.BLOGS.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DashboardSectionType.RATING_SHELF.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[DashboardSectionType.MY_UPCOMING_EVENTS.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
