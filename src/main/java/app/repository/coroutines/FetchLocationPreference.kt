/*
 * Fetches the location preference using the stored parent consortia domain, or an empty string
 * when absent, plus the repository's locale tags.
 */
package app.repository.coroutines

import app.errors.LoginRepository

class FetchLocationPreference(private val repository: LoginRepository) {

    suspend operator fun invoke(): Any? {
        return repository.bibService.fetchLocationPreference(
            repository.sharedPreferenceStorage.getParentConsortiaDomain().orEmpty(), repository.getLocaleTags()
        )
    }
}
