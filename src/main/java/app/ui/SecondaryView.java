/*
 * Declares a final SettingsSection subtype that adds no members of its own.
 */
package app.ui;

import app.sections.SettingsSection;

public final class SecondaryView extends SettingsSection {
}
