/*
 * Fetches account settings through the repository's bib service, returning the untyped result.
 */
package app.repository.coroutines

import app.errors.LoginRepository

class FetchAccountSettings(private val repository: LoginRepository) {

    suspend operator fun invoke(): Any? {
        return repository.bibService.fetchAccountSettings()
    }
}
