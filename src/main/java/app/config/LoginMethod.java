package app.config;

import n6.f3;

import y9.EnumEntries;

/**
 * The credential kind a user logs in with.
 */
public enum LoginMethod {
  PASSWORD,
  PIN;

  private static final EnumEntries entries = f3.a(values());
}
