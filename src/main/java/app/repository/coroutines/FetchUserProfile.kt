/*
 * Fetches the user profile from the repository's bib service, passing the repository's locale
 * tags.
 */
package app.repository.coroutines

import app.errors.LoginRepository

class FetchUserProfile(private val repository: LoginRepository) {

    suspend operator fun invoke(): Any? {
        return repository.bibService.fetchUserProfile(repository.getLocaleTags())
    }
}
