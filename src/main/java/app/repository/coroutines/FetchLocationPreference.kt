package app.repository.coroutines

import app.errors.LoginRepository

class FetchLocationPreference(private val repository: LoginRepository) {

    suspend operator fun invoke(): Any? {
        // A missing consortia domain is sent as an empty string rather than null.
        return repository.getSelsanexApi().fetchLocationPreference(
            repository.getSharedPreferenceStorageRepository().getParentConsortiaDomain().orEmpty(), repository.getLocaleTags()
        )
    }
}
