package app.talrafen.ui.inbox

import androidx.compose.material3.internal.MappedInteractionSource
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.search.SearchViewModel
import app.talrafen.ui.settings.SettingsViewModel11
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.takeWhile

/**
 * Общая реализация нескольких производных потоков: [classId] выбирает вариант,
 * [upstream] — исходный поток (или массив потоков), [owner] — связанный объект или функция.
 */
class InboxViewModelSpecialMap(
    val upstream: Any,
    val classId: Int,
    val owner: Any?,
) : Flow<Any?> {

    /**
     * Fixes classId 3 with the function as owner; callers never pass a variant number for this
     * case.
     */
    constructor(function: Function2<*, *, *>, flow: Flow<*>) : this(flow, 3, function)

    /**
     * Fixes classId 8, which is the takeWhile branch, so the shared flow here can finish.
     */
    constructor(flow: SharedFlow<*>, function: Function2<*, *, *>) : this(flow, 8, function)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Upstream and owner are only cast at collect time, so a wrong pairing for a classId
        // throws ClassCastException then, not when the object is built.
        when (classId) {
            0 -> (upstream as Flow<Any?>).collect(SettingsViewModel11(collector, 15, owner as InboxViewModel))
            1 -> (upstream as Flow<Any?>).collect(SettingsViewModel11(collector, 7, owner as MappedInteractionSource))
            // SharedFlow никогда не завершает сбор нормально.
            2 -> (upstream as SharedFlow<Any?>).collect(SettingsViewModel11(collector, 11, owner as Array<String>))
            3 -> (upstream as Flow<Any?>).collect(SettingsViewModel11(owner as Function2<*, *, *>, collector))
            4 -> (upstream as Flow<Any?>).collect(SettingsViewModel11(collector, 14, owner as ConversationViewModel))
            5 -> (upstream as Flow<Any?>).collect(SettingsViewModel11(collector, 16, owner as SearchViewModel))
            // Повторный сбор, пока предикат (ошибка, номер попытки) разрешает повтор.
            6 -> (upstream as Flow<Any?>)
                .retryWhen(owner as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean)
                .collect(collector)
            // Drops leading values while the predicate holds, then passes every later value
            // through unchecked.
            7 -> (upstream as Flow<Any?>).dropWhile(owner as suspend (Any?) -> Boolean).collect(collector)
            // Collection ends at the first value that fails the predicate; that value is not
            // emitted.
            8 -> (upstream as SharedFlow<Any?>).takeWhile(owner as suspend (Any?) -> Boolean).collect(collector)
            else -> {
                // Any classId outside 0–8 lands here. Nothing is emitted until every flow has
                // produced a value, and the transform gets the latest values in array order.
                val transform = owner as suspend (Array<Any?>) -> Any?
                combine(*(upstream as Array<Flow<Any?>>)) { transform(it) }.collect(collector)
            }
        }
    }
}
