/*
 * Three modes a validated value carries into any failure it produces.
 */
package core.version;

public enum ValidationMode {
    STRICT,
    LOG,
    QUIET
}
