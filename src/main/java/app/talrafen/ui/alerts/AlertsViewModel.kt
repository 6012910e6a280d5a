package app.talrafen.ui.alerts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talrafen.data.db.MessageEntity
import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.FinanceRepositoryImpl
import app.talrafen.data.repository.ReminderBucketing
import app.talrafen.domain.model.ReminderType
import app.talrafen.ui.finance.MessageRef
import app.talrafen.ui.finance.SourceMessageResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Bills, dues and deliveries as reminders: filtering, dismissing, restoring, deleting. */
class AlertsViewModel(
    val financeRepository: FinanceRepositoryImpl,
    val settings: SettingsRepository,
    val messageLookup: suspend (Long) -> MessageEntity?,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val repository = settings as SettingsRepositoryImpl

    val filter = MutableStateFlow(AlertFilter.ALL)
    val pastExpanded = MutableStateFlow(false)

    /** The stored rows, before reminders of one item are merged. */
    private val rows = MutableStateFlow<List<ReminderEntity>>(emptyList())

    val uiState: StateFlow<AlertsUiState> = combine(
        financeRepository.observeReminders(),
        filter,
        pastExpanded,
        repository.showRichAvatars,
        repository.alertsPillOrder,
    ) { reminders, filter, expanded, richAvatars, pillOrder ->
        rows.value = reminders
        val buckets = ReminderBucketing.bucket(System.currentTimeMillis(), reminders)
        val all = buckets.active + buckets.older
        AlertsUiState(
            loaded = true,
            upcoming = buckets.active.filter { matches(it, filter) },
            past = buckets.older.filter { matches(it, filter) },
            pastExpanded = expanded,
            filter = filter,
            counts = AlertFilter.entries.associateWith { pill -> all.count { matches(it, pill) } },
            showRichAvatars = richAvatars,
            pillOrder = pillOrder.map { it.name },
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AlertsUiState())

    fun setFilter(value: AlertFilter) {
        filter.value = value
    }

    fun togglePastExpanded() {
        pastExpanded.value = !pastExpanded.value
    }

    fun dismiss(id: Long) {
        viewModelScope.launch(ioDispatcher) { financeRepository.dismissReminder(id) }
    }

    /** Brings a dismissed reminder back; every stored row of the same item is restored. */
    fun restore(id: Long) {
        viewModelScope.launch(ioDispatcher) { sameItem(id).forEach { financeRepository.restoreReminder(it) } }
    }

    fun deleteForever(id: Long) {
        viewModelScope.launch(ioDispatcher) { sameItem(id).forEach { financeRepository.deleteReminder(it) } }
    }

    /** Deletes every reminder in the older list, whatever the filter. */
    fun clearOlder() {
        viewModelScope.launch(ioDispatcher) {
            val older = ReminderBucketing.bucket(System.currentTimeMillis(), rows.value).older
            older.flatMap { sameItem(it.id) }.forEach { financeRepository.deleteReminder(it) }
        }
    }

    /** Where the reminder came from; null once that message is gone. */
    suspend fun sourceMessageFor(rawSmsId: Long): MessageRef? = SourceMessageResolver.resolve(messageLookup(rawSmsId))

    /** The ids of the stored rows that the list shows merged into the reminder [id]. */
    private fun sameItem(id: Long): List<Long> {
        val all = rows.value
        val row = all.firstOrNull { it.id == id } ?: return listOf(id)
        val identity = ReminderBucketing.identityOf(row)
        return all.filter { ReminderBucketing.identityOf(it) == identity }.map { it.id }
    }

    companion object {
        /** The filter pill rule: bills are every reminder that is not a delivery. */
        fun matches(reminder: ReminderEntity, filter: AlertFilter): Boolean = when (filter) {
            AlertFilter.ALL -> true
            AlertFilter.BILLS -> reminder.type != ReminderType.DELIVERY
            AlertFilter.DELIVERIES -> reminder.type == ReminderType.DELIVERY
        }
    }
}
