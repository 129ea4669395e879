package app.localization

import app.config.LoginMethod

/** The text key for the library's credential kind: "(passwordType)" becomes "Pin" or "Password". */
fun localizedString(key: String, passwordType: LoginMethod): String =
    key.replace("(passwordType)", passwordType.name.lowercase().replaceFirstChar { it.uppercase() })
