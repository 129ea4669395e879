/*
 * Lists the kinds a solver variable can have; reset sets a variable back to UNKNOWN.
 */
package app.layout.solver;

public enum VariableType {
    UNRESTRICTED,
    CONSTANT,
    SLACK,
    ERROR,
    UNKNOWN;

    VariableType() {
    }
}
