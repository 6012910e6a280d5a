package app.talrafen.ui.inbox

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import app.talrafen.ui.conversation.ConversationPagingSource
import app.talrafen.ui.conversation.ConversationViewModel
import app.talrafen.ui.finance.AccountDetailViewModel
import app.talrafen.ui.finance.FinanceViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Paged inbox items for the given filter; a new pager is built for every filter change. */
@OptIn(ExperimentalPagingApi::class)
internal fun InboxViewModel.pagedItems(filter: InboxFilterState): Flow<PagingData<InboxItem>> =
    Pager(PagingConfig(pageSize = 40, prefetchDistance = 80)) {
        // Paging calls this lambda for every generation and needs a new source each time, since an
        // invalidated one cannot be reused. A prefetch distance of 80 is two 40-item pages.
        PagedItemsFactory(this, filter)
    }.flow

/** Paged messages of the conversation, starting at [initialKey]. */
@OptIn(ExperimentalPagingApi::class)
internal fun ConversationViewModel.conversationPaging(initialKey: Int?): Flow<PagingData<app.talrafen.domain.model.SmsMessage>> =
    Pager(PagingConfig(pageSize = 60, prefetchDistance = 120), initialKey) {
        // A fresh source per generation here too. initialKey applies only to the first load.
        // Further loads start 120 messages (two pages) before the loaded edge.
        ConversationPagingSource(this)
    }.flow

/** Account summary and its transactions, combined with the current filter. */
internal fun AccountDetailViewModel.accountDetailState(limit: Int) =
    combine(
        financeRepository.getAccountSummary(accountNumber, bankName),
        financeRepository.getAccountTransactions(accountNumber, bankName, limit),
        filter,
    ) { summary, transactions, currentFilter -> buildUiState(summary, transactions, currentFilter) }

/** All transactions, all accounts and the recent transactions, combined into one state. */
internal fun FinanceViewModel.financeState(limit: Int) =
    combine(
        financeRepository.getAllTransactions(),
        financeRepository.getAccounts(),
        financeRepository.getRecentTransactions(limit),
    ) { transactions, accounts, recent -> buildUiState(transactions, accounts, recent) }
