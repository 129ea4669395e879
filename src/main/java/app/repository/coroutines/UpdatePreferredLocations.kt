/*
 * Casts the given locations to a list of strings, wraps them in a PreferredLocationRequest and
 * sends them to update the preferred locations for the library id filter.
 */
package app.repository.coroutines

import app.errors.LoginRepository
import com.selsanex.core.datamodels.requestmodel.PreferredLocationRequest
import java.util.ArrayList

class UpdatePreferredLocations(
    private val repository: LoginRepository,
    private val libraryIdFilter: Long,
    private val locations: ArrayList<*>
) {

    suspend operator fun invoke(): Any? {
        return repository.bibService.updatePreferredLocations(libraryIdFilter, PreferredLocationRequest(locations as List<String>))
    }
}
