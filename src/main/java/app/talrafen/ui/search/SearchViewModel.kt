/*
 * Holds the search inputs and runs the search. The query, category and date filter live in three
 * state flows that the setters below write; matches combines them, trims the query and, once it
 * has at least MIN_QUERY_LENGTH characters, queries the message database on the io dispatcher.
 * mapLatest cancels a search still running when any input changes, so only rows for the latest
 * inputs arrive. uiState folds the same inputs, the rows and the rich-avatar setting into what the
 * pills and hint need, and results wraps the rows as one static page.
 */
package app.talrafen.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.talrafen.data.prefs.SettingsRepository
import app.talrafen.data.prefs.SettingsRepositoryImpl
import app.talrafen.data.repository.MessageRepository
import app.talrafen.data.repository.MessageRepositoryImpl
import app.talrafen.data.repository.SenderNormalizer
import app.talrafen.data.senderid.SenderIdStore
import app.talrafen.domain.model.Category
import app.talrafen.sms.ContactsSource
import app.talrafen.ui.components.BrandGlyph
import app.talrafen.ui.composemsg.ContactSuggestions
import app.talrafen.ui.inbox.resolveSenderDisplay
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Message search: the typed text matched against sender and body (and against contact names,
 * whose numbers count as sender matches), scoped by category and date.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel(
    val messageRepository: MessageRepository,
    val senderIdStore: SenderIdStore,
    val contactsSource: ContactsSource,
    val contactSuggestions: ContactSuggestions,
    val settings: SettingsRepository,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val database = (messageRepository as MessageRepositoryImpl).database

    /**
     * Kept untrimmed so the field shows exactly what was typed; matches and uiState trim it
     * themselves.
     */
    val query = MutableStateFlow("")
    val category = MutableStateFlow<Category?>(null)
    val dateFilter = MutableStateFlow(DateFilter.ANY)

    /** The latest search's rows; null before the query reaches the minimum length. */
    val matches: StateFlow<List<SearchResultItem>?> = combine(query, category, dateFilter) { q, c, d -> Triple(q.trim(), c, d) }
        .mapLatest { (q, c, d) -> if (q.length < MIN_QUERY_LENGTH) null else search(q, c, d) }
        .flowOn(ioDispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * One page built from the current rows, empty while matches is null; every new rows list emits
     * a new PagingData.
     */
    val results: Flow<PagingData<SearchResultItem>> = matches.map { PagingData.from(it ?: emptyList()) }

    val uiState: StateFlow<SearchUiState> = combine(query, category, dateFilter, matches, (settings as SettingsRepositoryImpl).showRichAvatars) { q, c, d, rows, rich ->
        val typed = q.trim().length
        // searched turns true once matches holds a list. belowMinLength holds only for a trimmed
        // length of exactly 1: " a " gives true, "" gives false, so an empty field shows no hint.
        SearchUiState(c, d, searched = rows != null, belowMinLength = typed in 1 until MIN_QUERY_LENGTH, richAvatars = rich)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, SearchUiState(null, DateFilter.ANY, false, false, true))

    fun onQueryChange(text: String) {
        query.value = text
    }

    fun clearQuery() {
        query.value = ""
    }

    fun selectCategory(value: Category?) {
        category.value = value
    }

    fun selectDateFilter(value: DateFilter) {
        dateFilter.value = value
    }

    private suspend fun search(text: String, category: Category?, dateFilter: DateFilter): List<SearchResultItem> {
        // Contact names matching the text contribute up to 20 numbers, normalised by
        // SenderNormalizer; duplicates are dropped before the query.
        val contactNumbers = contactSuggestions.search(text, CONTACT_LIMIT).map { SenderNormalizer.normalize(it.number) }
        // ANY gives a since of 0, so no date limit; LAST_7_DAYS gives now minus 604800000 ms.
        val rows = database.messageDao().search(matchExpression(text), contactNumbers.distinct(), category, dateFilter.since(System.currentTimeMillis()), RESULT_LIMIT)
        val words = words(text)
        return rows.map { message ->
            val display = resolveSenderDisplay(message.sender, senderIdStore, contactsSource)
            // A row whose body lacks any query word, case ignored, came through its sender or a
            // contact number: "pay bank" against a body holding only "pay" marks a sender-only
            // match.
            val inBody = words.all { message.body.contains(it, ignoreCase = true) }
            SearchResultItem(message, display, BrandGlyph.NONE, matchedOnSenderOnly = !inBody)
        }
    }

    /**
     * matchExpression turns each word into a quoted prefix term with inner quotes doubled, so the
     * text ab "c becomes "ab*" """c*".
     */
    companion object {
        const val MIN_QUERY_LENGTH = 2
        private const val CONTACT_LIMIT = 20
        private const val RESULT_LIMIT = 500

        /** The words of [text], split on white space. */
        private fun words(text: String): List<String> = text.split(Regex("\\s+")).filter { it.isNotEmpty() }

        /** Every word of [text] as a quoted prefix term, so each must occur; quotes are doubled. */
        fun matchExpression(text: String): String =
            words(text).joinToString(" ") { "\"" + it.replace("\"", "\"\"") + "*\"" }
    }
}
