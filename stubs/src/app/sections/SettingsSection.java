/*
 * Stand-in for the flatbuffer table base that app.ui.PrimaryView and SecondaryView extend: the
 * served emoji2 flatbuffer Table under the name they use.
 */
package app.sections;

import androidx.emoji2.text.flatbuffer.Table;

public class SettingsSection extends Table {
}
