/*
 * Release screen use case that forwards price lookups by number and JSON submissions to the
 * customers repository, returning its flows unchanged.
 */
package release.cars

import customers.data.CustomersRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ReleaseUseCase @Inject constructor(private val repository: CustomersRepository) {
    fun markPrice(num: String): Flow<String> {
        return repository.fetchByNum(num)
    }

    fun submitData(json: String): Flow<String> {
        return repository.saveCustomerJson(json)
    }
}
