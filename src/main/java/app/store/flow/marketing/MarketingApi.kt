package app.store.flow.marketing

import com.torrivia.entity.customers.CustomersListBean
import com.torrivia.net.PageList
import com.torrivia.net.ResponseParser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import o.b_2
import o.e.l.u

class MarketingApi {
    /**
     * 获取营销费用价格
     */
    fun fetchPrice(num: String): Flow<String> {
        val call = b_2.a(
            u.n("/api/store/v1/store/marketingActivity/price")
                .y("num", num),
            object : ResponseParser<String>() {}
        )
        // call is built once here, but call.a() runs only when this cold flow is collected, again
        // on each collection.
        return flow { emit(call.a()) }
    }

    /**
     * 获取商家营销活动列表
     */
    fun fetchList(status: Int): Flow<PageList<CustomersListBean>> {
        val call = b_2.a(
            u.n("/api/store/v1/store/marketingActivity/app/list/$status"),
            object : ResponseParser<PageList<CustomersListBean>>() {}
        )
        return flow { emit(call.a()) }
    }

    /**
     * Page size is fixed at 10; status goes in the path, currentPage as a parameter.
     */
    fun fetchPage(status: Int, currentPage: Int): Flow<PageList<CustomersListBean>> {
        val call = b_2.a(
            u.n("/api/store/v1/store/marketingActivity/app/list/$status")
                .y("currentPage", currentPage)
                .y("pageSize", 10),
            object : ResponseParser<PageList<CustomersListBean>>() {}
        )
        return flow { emit(call.a()) }
    }

    /**
     * 获取营销活动详情
     */
    fun fetchDetail(id: String): Flow<CustomersListBean> {
        // id is inserted into the path as given, with no encoding.
        val call = b_2.a(
            u.n("/api/store/v1/store/marketingActivity/detail/$id"),
            object : ResponseParser<CustomersListBean>() {}
        )
        return flow { emit(call.a()) }
    }

    /**
     * 保存营销
     */
    fun saveMarketing(json: String): Flow<String> {
        // The json string is handed to z unchanged.
        val call = b_2.a(
            u.s("/api/store/v1/store/marketingActivity/addOrUpdate")
                .z(json),
            object : ResponseParser<String>() {}
        )
        return flow { emit(call.a()) }
    }
}
