/*
 * Declaration order sets ordinal() and values(), so reordering the constants changes both.
 */
package com.selsanex.ui.activities.onboarding

/** The onboarding tab the view model asks for: log-in (credentials or card number), register, picker. */
enum class AuthServerPage {
    CREDENTIALS,
    CARD_NUMBER,
    REGISTER,
    PICKER,
}
