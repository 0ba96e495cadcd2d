/*
 * An MVI view model that turns release intents into state updates: submitting JSON, uploading
 * pictures and requesting a price for a number. handleEvent routes each intent to a private
 * method, and each method launches a coroutine in viewModelScope. Results are written with
 * updateState, which copies the current ReleaseMarketingState, starting from the default that
 * createState returns. Price and submit results come from flows on the injected use case, and
 * errors are shown through show(). Uploads go through an OSS service looked up from ARouter.
 */
package com.torrivia.ui.customers.marketing

import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.torrivia.arouter.provider.IOSSService
import com.torrivia.entity.PicBean
import com.torrivia.net.show
import dagger.hilt.android.lifecycle.HiltViewModel
import app.clue.market.LoadState
import app.clue.market.MviViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import release.cars.ReleaseIntent
import release.cars.ReleaseMarketingState
import release.cars.ReleaseUseCase

@HiltViewModel
class ReleaseMarketingViewModel @Inject constructor(private val client: ReleaseUseCase) :
    MviViewModel<ReleaseMarketingState, ReleaseIntent>() {

    override fun handleEvent(events: ReleaseIntent) {
        when (events) {
            is ReleaseIntent.SubmitData -> submitData(events.json)
            is ReleaseIntent.UploadData -> addPics(events.paths, events.type)
            is ReleaseIntent.MarkingPrice -> fetchPrice(events.num)
        }
    }

    override fun createState(): ReleaseMarketingState {
        return ReleaseMarketingState()
    }

    private fun fetchPrice(num: String) {
        viewModelScope.launch {
            // Each emitted value replaces dataString. A failure is only shown, so the state is
            // left unchanged.
            client.markPrice(num)
                .catch {
                    it.show()
                }
                .collect {
                    updateState { copy(dataString = it) }
                }
        }
    }

    private fun submitData(json: String) {
        viewModelScope.launch {
            client.submitData(json)
                .onStart {
                    updateState {
                        copy(pageStatus = LoadState.Complete)
                    }
                }
                .catch {
                    it.show()
                    updateState {
                        copy(pageStatus = LoadState.Failed(it))
                    }
                }
                .collect {
                    updateState {
                        copy(pageStatus = LoadState.Loading)
                    }
                }
        }
    }

    /**
     * The lazy delegate defers the ARouter lookup to the first upload and then reuses the result.
     */
    private val ossServiceLazy: Lazy<IOSSService> = lazy {
        ARouter.getInstance().navigation(IOSSService::class.java)
    }

    private val ossServiceImpl: IOSSService
        get() = ossServiceLazy.value


    private fun addPics(paths: List<String>, type: Int) {
        // Runs on Dispatchers.IO, so the upload happens off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            updateState {
                copy(pageStatus = LoadState.Complete)
            }
            val picLists = ArrayList<PicBean>()
            val list = ossServiceImpl.uploadFiles(paths)
            LogUtils.d(list.toString())
            // Builds one PicBean per entry returned by uploadFiles, each tagged with the requested
            // type.
            list.forEach {
                val picBean = PicBean("", it)
                picBean.type = type
                LogUtils.d(picBean.path)
                picLists.add(picBean)
            }

            // The switch to Main happens before the final update. picLists replaces data rather
            // than appending to it.
            withContext(Dispatchers.Main) {
                updateState {
                    copy(pageStatus = LoadState.Empty, data = picLists)
                }
            }
        }
    }
}
