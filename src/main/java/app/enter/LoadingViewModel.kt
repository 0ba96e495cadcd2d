/*
 * Base ViewModel holding a loading flag as a StateFlow that starts at false. emitShown and
 * emitHidden set the flag, and a fragment's observeLoading turns each change into showing or
 * hiding its popup.
 */
package app.enter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 简单的ViewModel基类，用于处理加载状态
 */
abstract class LoadingViewModel : ViewModel() {
    
    /**
     * A StateFlow drops a value equal to the current one, so calling emitShown twice reaches
     * collectors once.
     */
    private val loadingFlow = MutableStateFlow(false)
    
    /**
     * 获取加载状态Flow
     */
    fun getLoadingFlow(): MutableStateFlow<Boolean> = loadingFlow
    
    /**
     * 隐藏加载
     */
    suspend fun emitHidden() {
        getLoadingFlow().emit(false)
    }
    
    /**
     * 显示加载
     */
    suspend fun emitShown() {
        getLoadingFlow().emit(true)
    }


    /**
     * 可见性状态流
     */
    private val visibleFlow = MutableStateFlow(true)
}
