/*
 * Maps each accessibility text to the key it is looked up by.
 */
package localization

/** String keys of the account screens' accessibility texts. */
enum class SettingsAccountAccessibility(val key: String) {
    SHARE_TITLE("shareTitle")
}
