/*
 * Fetches one item from the repository's bib service using the key given at construction, untyped.
 */
package app.repository.coroutines

import app.errors.LoginRepository

class FetchItemByKey(
    private val repository: LoginRepository,
    val itemKey: String
) {

    suspend operator fun invoke(): Any? {
        return repository.bibService.fetchItemByKey(itemKey)
    }
}
