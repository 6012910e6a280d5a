/*
 * Builds lazy-list contents for the alerts, account-detail, archived and search screens, replays
 * one back-stack entry for a NavControllerImpl, and opens a reminder or a transaction. All of
 * these sit in one Function1, and classId picks the branch. Each constructor stores its arguments
 * in the untyped slots first to fifth, and invoke casts them back, so what a slot holds depends on
 * the branch. The list branches add fixed-key items and keyed item ranges to the
 * LazyListIntervalContent they receive. The two open branches launch a coroutine in the
 * CoroutineScope held in first.
 */
package app.talrafen.ui.alerts

import android.os.Bundle

import androidx.compose.foundation.lazy.`LazyItemScope$_CC`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import r8.androidx.compose.runtime.ParcelableSnapshotMutableIntState
import r8.androidx.compose.foundation.lazy.items
import r8.androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import r8.androidx.navigation.internal.addEntryToBackStack
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import app.talrafen.data.db.ReminderEntity
import app.talrafen.data.db.TransactionEntity
import app.talrafen.di.DataModuleLambda1
import app.talrafen.ui.finance.AccountDetailScreenLambda9
import app.talrafen.ui.finance.AccountDetailScreenOpenTransaction
import app.talrafen.ui.finance.AccountDetailUiState
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.finance.FinanceScreenAccountsItems2
import app.talrafen.ui.finance.FinanceScreenAccountsItems3
import app.talrafen.ui.finance.FinanceScreenRechargesItems4
import app.talrafen.ui.inbox.ArchivedUiState
import app.talrafen.ui.inbox.ArchivedViewModel
import app.talrafen.ui.inbox.BinScreenLambda10
import app.talrafen.ui.inbox.InboxScreenLambda11
import app.talrafen.ui.rules.RuleWizardScreenLambda19
import app.talrafen.ui.search.SearchScreenLambda3
import app.talrafen.ui.search.SearchScreenLambda6
import app.talrafen.ui.search.SearchUiState
import app.talrafen.ui.search.SearchViewModel
import app.talrafen.ui.search.minLengthHintItem
import app.talrafen.ui.search.noResultsItem

import kotlinx.coroutines.CoroutineScope
import r8.kotlinx.coroutines.JobKt

import r8.kotlin.time.`InstantKt$$ExternalSyntheticLambda0`

import r8.androidx.datastore.core.`SimpleActor$1`
import androidx.navigation.`NavController$$ExternalSyntheticLambda3`
import kotlin.jvm.internal.Ref

/**
 * Several merged list builders and callbacks; [classId] selects the one that runs.
 */
@Suppress("UNCHECKED_CAST")
internal class AlertsScreenContent : Function1<Any?, Any?> {
    /**
     * Set once per instance: 0 and 6 by the two typed constructors, any other value by the last
     * argument of the two untyped ones.
     */
    private val classId: Int
    /**
     * The five slots hold differently typed values per branch; invoke casts each without checking,
     * so a wrong slot type fails as ClassCastException inside invoke.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?

    constructor(
        state: MutableState<*>,
        model: AlertsViewModel,
        onOpen: Function1<*, *>,
        shownCount: ParcelableSnapshotMutableIntState,
        footerState: MutableState<*>,
    ) {
        // Alerts list: state in first, view model in second, open callback in third, shown-past
        // count in fourth, footer state in fifth.
        classId = 0
        first = state
        second = model
        third = onOpen
        fourth = shownCount
        fifth = footerState
    }

    /**
     * Search list. Results land in second and the view model in third, so the slot order differs
     * from the parameter order.
     */
    constructor(
        results: LazyPagingItems<*>,
        state: MutableState<*>,
        model: SearchViewModel,
        onOpen: Function2<*, *, *>,
        selection: MutableState<*>,
    ) {
        classId = 6
        second = results
        first = state
        third = model
        fourth = onOpen
        fifth = selection
    }

    /**
     * This overload is chosen when the second argument is a ViewModel, and that argument goes to
     * second. With the other overload, the second argument would go to fifth. Parameters arrive in
     * slot order first, second, fifth, third, fourth.
     */
    constructor(first: Any?, second: ViewModel, fifth: Any?, third: Any?, fourth: Any?, classId: Int) {
        this.classId = classId
        this.first = first
        this.second = second
        this.fifth = fifth
        this.third = third
        this.fourth = fourth
    }

    /**
     * Parameters arrive in slot order first, fifth, second, third, fourth. So, unlike the
     * ViewModel overload above, the second argument fills fifth.
     */
    constructor(first: Any?, fifth: Any?, second: Any?, third: Any?, fourth: Any?, classId: Int) {
        this.classId = classId
        this.first = first
        this.fifth = fifth
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * p1 is a LazyListIntervalContent for branches 0, 4, 5 and the default, a NavBackStackEntry
     * for 1, a ReminderEntity for 2 and a TransactionEntity for 3. Every branch returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                val content = p1 as LazyListIntervalContent
                val model = second as AlertsViewModel
                val state = first as MutableState<AlertsUiState>
                // The chips item is always registered first, before any reminder rows, under the
                // fixed key "chips".
                val chips = AlertsHeaderItem(state, model)
                `LazyItemScope$_CC`.`item$default`(content, "chips", ComposableLambdaImpl(797027474, chips, true))
                val upcoming = state.value.upcoming
                val upcomingKey = DataModuleLambda1(20)
                val upcomingSize = upcoming.size
                // The count, key function, content-type function and row content all wrap the same
                // upcoming list, so all four stay in step for this range.
                val upcomingKeys = `SimpleActor$1`(upcomingKey, 26, upcoming)
                val upcomingTypes = FinanceScreenAccountsItems3(1, upcoming)
                val onOpen = third as (ReminderEntity) -> Unit
                // The last argument, 0 here and 1 for past rows, is the only difference between
                // the upcoming and past row builders.
                val upcomingItems = ReminderListItems(upcoming, onOpen, model, state, 0)
                content.items(upcomingSize, upcomingKeys, upcomingTypes, ComposableLambdaImpl(-632812321, upcomingItems, true))
                // With no past reminders, neither the past header nor the footer is added,
                // whatever pastExpanded says.
                if (!state.value.past.isEmpty()) {
                    val pastHeader = AlertsHeaderItem(model, state)
                    `LazyItemScope$_CC`.`item$default`(content, "past_header", ComposableLambdaImpl(405847063, pastHeader, true))
                    if (state.value.pastExpanded) {
                        val pastTotal = state.value.past.size
                        val shownCount = fourth as ParcelableSnapshotMutableIntState
                        // Clamped to the list. With 12 past reminders and a count of 20, all 12
                        // show; a negative count shows none.
                        val visible = shownCount.intValue.coerceIn(0, pastTotal)
                        val past = state.value.past.take(visible)
                        val pastKey = DataModuleLambda1(21)
                        val pastSize = past.size
                        val pastKeys = `SimpleActor$1`(pastKey, 27, past)
                        val pastTypes = FinanceScreenAccountsItems3(2, past)
                        val pastItems = ReminderListItems(past, onOpen, model, state, 1)
                        content.items(pastSize, pastKeys, pastTypes, ComposableLambdaImpl(-632812321, pastItems, true))
                        // Uses the unclamped count, then floors the result at 0. With 12 past and
                        // 5 shown, 7 are reported hidden; with 20 shown, 0.
                        val remaining = state.value.past.size - shownCount.intValue
                        val hidden = if (remaining < 0) 0 else remaining
                        val footerState = fifth as MutableState<Boolean>
                        // The footer receives the hidden count together with the shown-count state
                        // and footerState, so it can change how many rows the next build takes.
                        val footer = PastFooterItem(hidden, shownCount, footerState)
                        `LazyItemScope$_CC`.`item$default`(content, "past_footer", ComposableLambdaImpl(-211162788, footer, true))
                    }
                }
                return Unit
            }

            1 -> {
                // Sets the flag in first to record that the callback ran. If the entry is found in
                // fifth, it is added with the slice from the start index held in second up to and
                // including itself, and the start index is moved past it. For example, with [A, B,
                // C] and start 0, B gets [A, B] and start becomes 2; C then gets [C].
                val backStackEntry = p1 as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                val newBackStack = fifth as ArrayList<NavBackStackEntry>
                val index = newBackStack.indexOf(backStackEntry)
                val entries: List<NavBackStackEntry>
                if (index != -1) {
                    val firstIndex = second as Ref.IntRef
                    val start = firstIndex.element
                    val end = index + 1
                    // Entries must arrive in list order. If an earlier one came after a later one,
                    // start would exceed end and subList would throw IllegalArgumentException.
                    entries = newBackStack.subList(start, end)
                    firstIndex.element = end
                } else {
                    // An entry missing from fifth is still added, with no preceding entries, and
                    // the start index stays put.
                    entries = emptyList()
                }
                val destination = backStackEntry.destination
                (third as NavControllerImpl).addEntryToBackStack(destination, fourth as Bundle?, backStackEntry, entries)
                return Unit
            }

            2 -> {
                val reminder = p1 as ReminderEntity
                val model = second as AlertsViewModel
                val snackbarHostState = third as SnackbarHostState
                val message = fourth as String
                val onNavigate = fifth as (Any?, Any?) -> Unit
                val openReminder = AlertsScreenOpenReminder(model, reminder, onNavigate, snackbarHostState, message, null)
                // launch returns at once, and the opening work runs in the coroutine. The 3 leaves
                // the context and start mode at their defaults.
                JobKt.`launch$default`(first as CoroutineScope, null, null, openReminder, 3)
                return Unit
            }

            3 -> {
                val tx = p1 as TransactionEntity
                // Same flow as the reminder branch, but the view model comes from fifth and the
                // navigate callback from second.
                val model = fifth as AccountDetailViewModel
                val snackbarHostState = third as SnackbarHostState
                val message = fourth as String
                val onNavigate = second as (Any?, Any?) -> Unit
                val openTransaction = AccountDetailScreenOpenTransaction(model, tx, onNavigate, snackbarHostState, message, null)
                JobKt.`launch$default`(first as CoroutineScope, null, null, openTransaction, 3)
                return Unit
            }

            4 -> {
                val content = p1 as LazyListIntervalContent
                val state = first as MutableState<AccountDetailUiState>
                // Order in the list: chart, filter, then each group's header and rows, then the
                // load-more item.
                val chart = RuleWizardScreenLambda19(state, 2)
                `LazyItemScope$_CC`.`item$default`(content, "chart", ComposableLambdaImpl(1785589156, chart, true))
                val model = second as AccountDetailViewModel
                val filter = AccountDetailScreenLambda9(model, state, 0)
                `LazyItemScope$_CC`.`item$default`(content, "filter", ComposableLambdaImpl(1397754701, filter, true))
                for (group in state.value.groups) {
                    // Lazy-list keys must be unique, so two groups with the same month would give
                    // the same header key.
                    val monthKey = "month_" + group.month
                    val monthHeader = InboxScreenLambda11(3, group)
                    `LazyItemScope$_CC`.`item$default`(content, monthKey, ComposableLambdaImpl(-740963480, monthHeader, true))
                    // A fresh key, type and row builder is made per group over that group's own
                    // transactions, so row indices restart at 0 in each range.
                    val txKey = DataModuleLambda1(29)
                    val transactions = group.transactions
                    val size = transactions.size
                    val keys = FinanceScreenAccountsItems2(txKey, transactions, 2)
                    val types = FinanceScreenAccountsItems3(5, transactions)
                    val onOpen = third as (TransactionEntity) -> Unit
                    val selected = fourth as MutableState<*>
                    val expanded = fifth as MutableState<*>
                    val rows = FinanceScreenRechargesItems4(transactions, expanded, model, onOpen, state, selected, 1)
                    content.items(size, keys, types, ComposableLambdaImpl(-632812321, rows, true))
                }
                // Always added last, even when there are no groups.
                val loadMore = AccountDetailScreenLambda9(model, state, 1)
                `LazyItemScope$_CC`.`item$default`(content, "tx_load_more", ComposableLambdaImpl(1647855980, loadMore, true))
                return Unit
            }

            5 -> {
                val content = p1 as LazyListIntervalContent
                val state = first as MutableState<ArchivedUiState>
                val archived = state.value.items
                val archivedKey = BinScreenLambda10(11)
                val size = archived.size
                // One keyed range covers the whole archived list, with no header or footer item.
                val keys = FinanceScreenAccountsItems2(archivedKey, archived, 9)
                val types = FinanceScreenAccountsItems3(11, archived)
                val selection = fifth as MutableState<*>
                val model = second as ArchivedViewModel
                val onOpen = third as (Any?) -> Unit
                val menuState = fourth as MutableState<*>
                val rows = FinanceScreenRechargesItems4(archived, selection, model, onOpen, state, menuState, 3)
                content.items(size, keys, types, ComposableLambdaImpl(-632812321, rows, true))
                return Unit
            }

            else -> {
                val content = p1 as LazyListIntervalContent
                val model = third as SearchViewModel
                val state = first as MutableState<SearchUiState>
                val categoryFilters = SearchScreenLambda3(0, state, model)
                // Both filter rows are always present, ahead of any hint or result.
                `LazyItemScope$_CC`.`item$default`(content, "category_filters", ComposableLambdaImpl(-1747901348, categoryFilters, true))
                val dateFilters = SearchScreenLambda3(1, state, model)
                `LazyItemScope$_CC`.`item$default`(content, "date_filters", ComposableLambdaImpl(-1015486779, dateFilters, true))
                // The hint appears only while the query is below the minimum length. It does not
                // stop the results range below from being added.
                if (state.value.belowMinLength) {
                    `LazyItemScope$_CC`.`item$default`(content, "min_length_hint", minLengthHintItem)
                }
                val results = second as LazyPagingItems<*>
                val notLoading = results.loadState.refresh is LoadState.NotLoading
                // No-results needs all three conditions: a search has run, refresh is NotLoading,
                // and the count is 0. An empty list while loading or after an error shows nothing.
                if (state.value.searched && notLoading && results.itemCount == 0) {
                    `LazyItemScope$_CC`.`item$default`(content, "no_results", noResultsItem)
                }
                val itemCount = results.itemCount
                val resultKey = `InstantKt$$ExternalSyntheticLambda0`(7)
                val keys = `NavController$$ExternalSyntheticLambda3`(resultKey, 6, results)
                val onOpen = fourth as (Any?, Any?) -> Unit
                val selection = fifth as MutableState<*>
                val rows = SearchScreenLambda6(results, onOpen, selection, state)
                // Rows come straight from the paging items, keyed through results. The 4 leaves
                // the content type at its default.
                `LazyItemScope$_CC`.`items$default`(content, itemCount, keys, ComposableLambdaImpl(-177909133, rows, true), 4)
                return Unit
            }
        }
    }
}

/** The name the screens' bodies give these list builders. */
internal typealias AlertsScreenListContent = AlertsScreenContent
