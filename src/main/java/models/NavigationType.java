package models;

/** Where a settings row leads (a web page, a screen). */
public abstract class NavigationType {
}
