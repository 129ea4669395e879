/*
 * Lists the error-related texts as enum constants, each bound to one lookup key string returned by
 * getKey.
 */
package app.strings2;

public enum ErrorStringKey {
    APP_UPDATE_REQUIRED("errorMessageAppUpdateRequiredAndroid"),
    /**
     * The literal text (passwordType) is part of the key as written; getKey returns it unchanged,
     * with no substitution in this enum.
     */
    INVALID_LOGIN_CREDENTIALS("errorMessageInvalidUsernameOr(passwordType)"),
    SERVER_ERROR("serverErrorMessage"),
    NO_CONNECTION("noConnectionMessage"),
    NO_CONNECTION_TITLE("noConnectionTitle"),
    REFRESH_BUTTON("noConnectionRefreshButtonTitle"),
    APP_DISABLED_MESSAGE("errorMessageAppDisabled"),
    APP_DISABLED_TITLE("errorTitleAppDisabled"),
    UNKNOWN_ERROR("unknownError"),
    UNKNOWN_LOAD_ERROR("unknownLoadError"),
    UNAUTHORIZED_ERROR("unauthorizedError"),
    CONFLICT_ERROR("conflictError"),
    USER_NOT_FOUND_PASSWORD_RESET("errorMessageUserNotFound(passwordType)Reset"),
    /**
     * Same key string as CommonStringKey.ERROR, so both constants resolve to one entry.
     */
    ERROR("error"),
    NO_NETWORK_AVAILABLE("barcodeScanErrorNetworkNotAvailable"),
    EMPTY_ERROR("emptyString"),
    LOGIN_ERROR("loginError"),
    FORGOT_PIN_ERROR("forgotPinError"),
    GENERIC_ERROR("eventFilterGenericError"),
    UNDER_MAINTENANCE_ERROR("maintenanceError");
    private final String key;

    ErrorStringKey(String key) {
        this.key = key;
    }

    public final String getKey() {
        return key;
    }
}
