/*
 * A singleton repository in which every method passes its arguments directly to the injected
 * MarketingApi and returns the resulting flow unchanged, with no caching, mapping or error
 * handling.
 */
package customers.data

import app.store.flow.marketing.MarketingApi
import com.torrivia.entity.customers.CustomersListBean
import com.torrivia.net.PageList
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomersRepository @Inject constructor(
    private val customersClient: MarketingApi
) {
    fun fetchByNum(num: String): Flow<String> = customersClient.fetchPrice(num)

    // 获取广告投放表
    fun fetchCustomerPage(status: Int): Flow<PageList<CustomersListBean>> = customersClient.fetchList(status)

    // 获取广告投放表
    fun fetchCustomerPageSized(status: Int, page: Int): Flow<PageList<CustomersListBean>> =
        customersClient.fetchPage(status, page)

    // 获取广告投放表详情
    fun fetchCustomerById(id: String): Flow<CustomersListBean> = customersClient.fetchDetail(id)

    // 创建广告投放表
    fun saveCustomerJson(json: String): Flow<String> = customersClient.saveMarketing(json)
}
