/*
 * Known gateway error classifications; ErrorMapper passes on a gateway message only when its
 * classification equals one of these values.
 */
package app.errors;

public enum GatewayErrorType {
    ILS_EXCEPTION("ILSException"),
    SAVED_SEARCH_EXIST("SavedSearchAlreadyExists");

    private final String value;

    GatewayErrorType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
