/*
 * Base type for splash navigation targets: fixed NavigationStep screens or ExternalLink addresses.
 */
package app.splash;

public abstract class NavigationFlow {
}
