package models;

/** A row of the settings and about-app lists (header, card, navigation row, log-out). */
public abstract class SettingsEvent {
}
