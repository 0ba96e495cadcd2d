/*
 * Loads one customer record for the detail screen by passing the id straight to the injected
 * repository and returning its flow unchanged.
 */
package customers.detail

import customers.data.CustomersRepository
import com.torrivia.entity.customers.CustomersListBean
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CustomerDetailLoader @Inject constructor(private val repository: CustomersRepository) {
    fun loadCustomer(id: String): Flow<CustomersListBean> {
        return repository.fetchCustomerById(id)
    }
}
