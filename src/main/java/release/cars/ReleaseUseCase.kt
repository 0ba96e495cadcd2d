package release.cars

import customers.data.CustomersRepository
import javax.inject.Inject
import k.b.o2.c_2

class ReleaseUseCase @Inject constructor(private val repository: CustomersRepository) {
    fun markPrice(num: String): c_2<String> {
        return repository.fetchByNum(num)
    }

    /**
     * The json string goes to the repository unchanged and is not parsed here.
     */
    fun submitData(json: String): c_2<String> {
        return repository.saveCustomerJson(json)
    }
}
