/*
 * Each load gives an Outcome, which callers inspect for success or failure.
 */
package app.config;

import com.selsanex.core.datamodels.Outcome;

/**
 * The bundled global settings (SettingsLoader reads them from the settings.json asset).
 */
public interface GlobalSettingsProvider {
  Outcome load();
}
