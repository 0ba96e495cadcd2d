/*
 * Fetches the find-car list page by page over HTTP, collects records in the shared list and
 * publishes results through two shared flows. Each loadPage call runs in viewModelScope. Page 1
 * replaces the list contents and later pages append to it. After each response, stateFlow receives
 * 2 or 1; on failure it receives -1 and the error is shown.
 */
package app.findcar.ownlist

import androidx.lifecycle.viewModelScope
import app.enter.LoadingViewModel
import com.blankj.utilcode.util.LogUtils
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

class FindCarListViewModel : LoadingViewModel() {

    // 列表
    val list = ArrayList<FindCarListBean>()
    /**
     * Each emission is the same list instance, so collectors also see later changes to it.
     */
    val listFlow = MutableSharedFlow<List<FindCarListBean>>()
    // 1：还有更多 2：已加载全部 -1：请求失败
    val stateFlow = MutableSharedFlow<Int>()

    fun loadPage(type: Int,page: Int) {
        viewModelScope.launch {
            val request = RxHttp.get("/api/store/v1/store/findCar/ownList")
                .add("currentPage", page)
                .add("pageSize", 10)
                .add("type", type)
            val response = request.toParser(object : ResponseParser<PageList<FindCarListBean>>() {})

            // Awaiting inside a flow lets catch turn a request or parse failure into the -1 state.
            flow { emit(response.await()) }
                .map {
                    LogUtils.d(it)
                    if (page == 1) {
                        list.clear()
                        list.addAll(it.records)
                    } else {
                        if (!it.records.isNullOrEmpty()) {
                            list.addAll(list.size, it.records)
                        }
                    }

                    // With total 25, the second page leaves 20 loaded and emits 1; after the
                    // third, 25 <= 25 emits 2.
                    if (it.total <= list.size) {
                        stateFlow.emit(2)
                    } else {
                        stateFlow.emit(1)
                    }

                    list
                }
                .catch {
                    stateFlow.emit(-1)
                    show(it)
                }.collect {
                    listFlow.emit(it)
                }
        }
    }
}
