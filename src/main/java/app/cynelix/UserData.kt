package app.cynelix

import com.google.gson.annotations.SerializedName

/**
 * The patron's app account as the server keeps it (GET v1/users/{id}): name, e-mail and whether
 * its last sign-in came through its library-card account, which ties the account to its cards.
 */
class UserData(
    val id: Long,
    val name: String?,
    val email: String?,
    @SerializedName("previousSignIn") private val previousSignIn: Boolean?
) {
    /** The last sign-in came through the library-card account (the account keeps its cards). */
    fun getWasPreviousSignInForMyJacc(): Boolean = previousSignIn == true
}
