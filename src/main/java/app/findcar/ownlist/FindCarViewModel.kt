/*
 * Loads brand and province option lists and a paged list of wanted-car entries over HTTP, and
 * pushes each result into its own shared flow for the UI to collect. Every request runs in
 * viewModelScope and awaits the parsed response inside a flow. Errors are passed to show instead
 * of being emitted. Car pages build up in carList, and statusFlow reports whether more pages
 * remain or the request failed.
 */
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
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class FindCarViewModel : LoadingViewModel() {
    val provinceListFlow = MutableSharedFlow<List<ClueProvinceListBean>>()
    val brandListFlow = MutableSharedFlow<List<ClueBrandListBean>>()
    val carListFlow = MutableSharedFlow<List<FindCarListBean>>()
    /**
     * Holds all records loaded so far across pages; only loadCarList changes it, and this same
     * instance is what carListFlow emits.
     */
    val carList = ArrayList<FindCarListBean>()
    val statusFlow = MutableSharedFlow<Int>()


    /**
     * 品牌列表
     */
    fun fetchBrandList() {
        viewModelScope.launch {
            val response = RxHttp.get("/api/store/v1/store/findCar/brandList")
                .toParser(object : ResponseParser<List<ClueBrandListBean>>() {})
            // Awaiting inside flow lets catch route request or parse errors to show, so
            // brandListFlow emits nothing on failure.
            flow { emit(response.await()) }
                .catch { show(it) }
                .collect { brandListFlow.emit(it) }
        }
    }


    /**
     * 省份列表
     */
    fun fetchProvinceList() {
        viewModelScope.launch {
            val response = RxHttp.get("/api/store/v1/store/findCar/provinceList")
                .toParser(object : ResponseParser<List<ClueProvinceListBean>>() {})
            flow { emit(response.await()) }
                .catch { show(it) }
                .collect { provinceListFlow.emit(it) }
        }
    }


    /**
     * 求购车源列表
     */
    fun loadCarList(brandId: String, provinceId: String, page: Int) {
        viewModelScope.launch {
            // Page size is fixed at 10, so carList grows in steps of at most 10 toward the server
            // total.
            val response = RxHttp.get("/api/store/v1/store/findCar/list")
                .add("currentPage", page)
                .add("pageSize", 10)
                .add("type", 1)
                .add("brandId", brandId)
                .add("provinceId", provinceId)
                .toParser(object : ResponseParser<PageList<FindCarListBean>>() {})
            flow { emit(response.await()) }
                .map { it ->
                    if (page == 1) {
                        //刷新
                        carList.clear()
                        // Page 1 drops earlier pages before adding, so a refresh starts from an
                        // empty list.
                        carList.addAll(it.records)
                    } else {
                        //加载更多
                        if (it.records != null && it.records.size > 0) {
                            // Later pages append only non-empty results, so an empty page leaves
                            // the list unchanged.
                            carList.addAll(carList.size, it.records)
                        }
                    }

                    //状态管理: 2 已全部加载, 1 还有更多, -1 请求失败
                    // Decided on every page: if total is 25 and 10 records have arrived, 1 is
                    // emitted; once all 25 are in the list, 2.
                    if (it.total <= carList.size) {
                        statusFlow.emit(2)
                    } else {
                        statusFlow.emit(1)
                    }

                    carList
                }
                .catch {
                    // On failure carList keeps its previous contents and carListFlow receives no
                    // new value.
                    statusFlow.emit(-1)
                    show(it)
                }
                .collect { carListFlow.emit(it) }
        }
    }
}
