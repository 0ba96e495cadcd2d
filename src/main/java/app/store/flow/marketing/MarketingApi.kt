/*
 * Wraps the store's marketing-activity HTTP endpoints as cold Kotlin flows. Each method builds an
 * RxHttp GET or JSON POST with its parameters and a ResponseParser for the expected result type.
 * It returns a flow that emits the single parsed result, or ends with the exception if await
 * throws. The class holds no fields, so calls share no state.
 */
package app.store.flow.marketing

import com.torrivia.entity.customers.CustomersListBean
import com.torrivia.net.PageList
import com.torrivia.net.ResponseParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class MarketingApi {
    /**
     * 获取营销费用价格
     */
    fun fetchPrice(num: String): Flow<String> {
        val call = RxHttp.get("/api/store/v1/store/marketingActivity/price")
                .add("num", num)
                .toParser(object : ResponseParser<String>() {})
        // call is built once here, but call.await() runs only when this cold flow is collected, again
        // on each collection.
        return flow { emit(call.await()) }
    }

    /**
     * 获取商家营销活动列表
     */
    fun fetchList(status: Int): Flow<PageList<CustomersListBean>> {
        // Same path as fetchPage, but no currentPage or pageSize is added.
        val call = RxHttp.get("/api/store/v1/store/marketingActivity/app/list/$status")
                .toParser(object : ResponseParser<PageList<CustomersListBean>>() {})
        return flow { emit(call.await()) }
    }

    fun fetchPage(status: Int, currentPage: Int): Flow<PageList<CustomersListBean>> {
        // status goes into the URL path, while currentPage and a fixed pageSize of 10 are added as
        // request parameters, so every page request asks for ten items.
        val call = RxHttp.get("/api/store/v1/store/marketingActivity/app/list/$status")
                .add("currentPage", currentPage)
                .add("pageSize", 10)
                .toParser(object : ResponseParser<PageList<CustomersListBean>>() {})
        return flow { emit(call.await()) }
    }

    /**
     * 获取营销活动详情
     */
    fun fetchDetail(id: String): Flow<CustomersListBean> {
        // The id is placed directly into the URL path.
        val call = RxHttp.get("/api/store/v1/store/marketingActivity/detail/$id")
                .toParser(object : ResponseParser<CustomersListBean>() {})
        return flow { emit(call.await()) }
    }

    /**
     * 保存营销
     */
    fun saveMarketing(json: String): Flow<String> {
        // The json string is handed to addAll unchanged.
        val call = RxHttp.postJson("/api/store/v1/store/marketingActivity/addOrUpdate")
                .addAll(json)
                .toParser(object : ResponseParser<String>() {})
        return flow { emit(call.await()) }
    }
}
