package app.repository.coroutines

import app.errors.LoginRepository

class FetchShelvesByNames(private val shelfNames: List<String>, private val repository: LoginRepository) {

    // A single name is sent as it is; several names are joined into one value.
    suspend operator fun invoke(): Any? {
        // With an empty list the joined value is an empty string; a single name skips joining.
        val name = if (shelfNames.size == 1) shelfNames else null
        // joinToString uses its default ", " separator, so ["a","b"] becomes "a, b".
        return repository.bibService.fetchShelvesByNames(name?.first() ?: shelfNames.joinToString(transform = { it }))
    }
}
