/*
 * Builds a table from Environment ordinals to the case numbers 1, 2 and 3 for DEMO, STAGING and
 * QA; every other ordinal stays 0.
 */
package app.config;

import com.selsanex.core.helpers.qahelpers.Environment;

public abstract class EnvironmentSwitchMap {
  public static final int[] environmentMapping;

  static {
    int[] iArr = new int[Environment.values().length];
    // Each assignment sits in its own try, so a constant missing at run time leaves only its own
    // slot at 0.
    try {
      iArr[Environment.DEMO.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      iArr[Environment.STAGING.ordinal()] = 2;
    } catch (NoSuchFieldError e2) {
    }
    try {
      iArr[Environment.QA.ordinal()] = 3;
    } catch (NoSuchFieldError e3) {
    }
    environmentMapping = iArr;
  }
}
