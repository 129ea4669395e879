/*
 * Fetches page zero from the repository's bib service, returning the untyped result.
 */
package app.repository.coroutines

import app.errors.LoginRepository

class FetchFirstPage(private val repository: LoginRepository) {

    suspend operator fun invoke(): Any? {
        return repository.bibService.fetchPage(0)
    }
}
