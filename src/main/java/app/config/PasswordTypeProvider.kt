/*
 * Implementers report the credential kind currently in force.
 */
package app.config

/** The credential kind (PIN or password) the library asks for, which the log-in texts name. */
interface PasswordTypeProvider {
    fun currentPasswordType(): LoginMethod
}
