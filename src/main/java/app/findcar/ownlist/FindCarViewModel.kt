package app.findcar.ownlist

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.torrivia.entity.clue.ClueBrandListBean
import com.torrivia.entity.clue.ClueProvinceListBean
import com.torrivia.entity.clue.FindCarListBean
import com.torrivia.net.PageList
import com.torrivia.net.ResponseParser
import com.torrivia.net.show
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import o.a
import o.e.l.u

class FindCarViewModel : LoadingViewModel() {
    /**
     * No replay is set, so values emitted while nobody collects are lost.
     */
    val provinceListFlow = MutableSharedFlow<List<ClueProvinceListBean>>()
    val brandListFlow = MutableSharedFlow<List<ClueBrandListBean>>()
    val carListFlow = MutableSharedFlow<List<FindCarListBean>>()
    val carList = ArrayList<FindCarListBean>()
    val statusFlow = MutableSharedFlow<Int>()


    /**
     * 品牌列表
     */
    fun fetchBrandList() {
        viewModelScope.launch {
            val response = u.n("/api/store/v1/store/findCar/brandList")
                .a(object : ResponseParser<List<ClueBrandListBean>>() {})
            flow { emit(response.a()) }
                .catch { show(it) }
                .collect { brandListFlow.emit(it) }
        }
    }


    /**
     * 省份列表
     */
    fun fetchProvinceList() {
        viewModelScope.launch {
            val response = u.n("/api/store/v1/store/findCar/provinceList")
                .a(object : ResponseParser<List<ClueProvinceListBean>>() {})
            flow { emit(response.a()) }
                .catch { show(it) }
                .collect { provinceListFlow.emit(it) }
        }
    }


    /**
     * 求购车源列表
     */
    fun loadCarList(brandId: String, provinceId: String, page: Int) {
        viewModelScope.launch {
            val response = u.n("/api/store/v1/store/findCar/list")
                .y("currentPage", page)
                .y("pageSize", 10)
                .y("type", 1)
                .y("brandId", brandId)
                .y("provinceId", provinceId)
                .a(object : ResponseParser<PageList<FindCarListBean>>() {})
            flow { emit(response.a()) }
                .map { it ->
                    if (page == 1) {
                        //刷新
                        carList.clear()
                        carList.addAll(it.records)
                    } else {
                        //加载更多
                        if (it.records != null && it.records.size > 0) {
                            // On later pages a null or empty page leaves the list unchanged.
                            carList.addAll(carList.size, it.records)
                        }
                    }

                    //状态管理: 2 已全部加载, 1 还有更多, -1 请求失败
                    if (page == 1) {
                        // Status is only decided on the first page: if total is 25 and 10 records
                        // arrive, 1 is emitted; if total is 8 and 8 arrive, 2. Later pages never
                        // emit 1 or 2, only -1 on failure.
                        if (it.total <= carList.size) {
                            statusFlow.emit(2)
                        } else {
                            statusFlow.emit(1)
                        }
                    }

                    // The same carList instance is emitted every time, so collectors receive the
                    // shared list the next page will modify.
                    carList
                }
                .catch {
                    // This catches failures from the request and from the mapping above;
                    // carListFlow then gets nothing.
                    statusFlow.emit(-1)
                    show(it)
                }
                .collect { carListFlow.emit(it) }
        }
    }
}
