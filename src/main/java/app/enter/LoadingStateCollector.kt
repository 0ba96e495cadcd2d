/*
 * Bridges a ViewModel's loading flow to an ImagePickerFragment popup; observeLoading passes an
 * instance of it to collect.
 */
package app.enter

import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载状态收集器
 */
class LoadingStateCollector(private val fragment: ImagePickerFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // value=true显示加载，value=false隐藏加载
        if (value) fragment.showLoading() else fragment.hideLoading()
    }
}
