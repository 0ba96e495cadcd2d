/*
 * Base ViewModel for a state-and-event loop in which subclasses supply the initial state and an
 * event handler. State lives in a StateFlow that is replaced only through updateState. Events
 * pushed with sendEvent go through a SharedFlow that the base class itself collects in
 * viewModelScope and passes to handleEvent. Outside collectors of events receive those same
 * events.
 */
package app.clue.market

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class MviViewModel<State : EventMarker, Event : StateMarker> : ViewModel() {
    // 使用lazy代理初始化State
    private val lazyInitialState = lazy { createState() }
    /**
     * createState runs while the base class is being constructed, so it must not rely on subclass
     * properties.
     */
    private fun getInitialState() = lazyInitialState.value

    // 定义可读写的State，使用MutableStateFlow包裹
    private val mutableState = MutableStateFlow(getInitialState())

    // 只暴露StateFlow的只读状态
    val state = mutableState.asStateFlow()

    // 定义可读写的一次性事件，使用MutableSharedFlow包裹
    private val mutableEvents = MutableSharedFlow<Event>()

    // 只暴露SharedFlow的只读状态
    val events = mutableEvents.asSharedFlow()


    init {
        collectEvents()
    }


    /**
     * 更新状态
     * @param reduce 返回值为新的状态
     *
     * 以当前状态调用[reduce]，并将其返回值设为新的状态。
     */
    fun updateState(reduce: (State.() -> State)) {
        // If reduce returns a state equal to the current one, collectors see nothing new, since
        // StateFlow skips equal values.
        mutableState.value = reduce(mutableState.value)
    }

    fun sendEvent(event: Event) {
        viewModelScope.launch {
            // MutableSharedFlow.emit()是挂起函数，会阻塞直到所有接收者处理完event
            mutableEvents.emit(event)
        }
    }

    /**
     * 此处收集事件是为了将其分发给对应的[handleEvent]去处理
     */
    private fun collectEvents() {
        viewModelScope.launch {
            events.collect { handleEvent(it) }
        }
    }

    /**
     * 处理用户触发的Event
     * @param event Event事件
     *
     * 这里使用了抽象函数[handleEvent]，由继承该ViewModel的具体类实现
     */
    abstract fun handleEvent(event: Event)

    /**
     * 配置初始状态
     *
     * 这里使用了抽象函数[createState]，由继承该ViewModel的具体类实现
     */
    abstract fun createState(): State

}
