/*
 * Maps each flow item to one property's value, wrapped in MappedValue, skips consecutive equal
 * wrappers, and passes the latest value to action.
 */
package app.clue.market

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.reflect.KProperty1

suspend inline fun <T, A> Flow<T>.collectProperty(property: KProperty1<T, A>, crossinline action: (A) -> Unit) =
    map { MappedValue(property.get(it)) }
        .distinctUntilChanged()
        .collectLatest { action(it.value) }
