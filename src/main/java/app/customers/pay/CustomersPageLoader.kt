package app.customers.pay

import customers.data.CustomersRepository
import com.torrivia.entity.customers.CustomersListBean
import com.torrivia.net.PageList
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * 分页加载器：返回 Repository 提供的分页列表 Flow。
 */
class CustomersPageLoader @Inject constructor(
    private val repository: CustomersRepository,
) {
    /**
     * 请求指定页码的列表。
     */
    fun loadPage(status: Int): Flow<PageList<CustomersListBean>> =
        repository.fetchCustomerPage(status)

    /**
     * 请求含自定义 pageSize 的列表。
     */
    fun loadPageWithSize(status: Int, page: Int): Flow<PageList<CustomersListBean>> =
        repository.fetchCustomerPageSized(status, page)
}
