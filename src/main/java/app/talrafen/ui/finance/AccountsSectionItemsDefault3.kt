/*
 * Adds one titled section of accounts to a lazy list: a sticky header, then either a single
 * placeholder row or one swipe-wrapped card per account. Each card stacks the account row, its
 * lookup actions, a divider and up to three compact tags, each shown only when compactInr returns
 * a non-null line.
 */
package app.talrafen.ui.finance

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.accountsSection(
    title: String,
    active: List<AccountBalance>,
    accountSmsCount: Map<String, Int>,
    onOpenMessage: (Long) -> Unit,
    onHide: (AccountBalance) -> Unit,
    viewModel: FinanceViewModel,
    paused: Boolean,
    onTogglePaused: (AccountBalance) -> Unit,
    harden: Boolean,
) {
    // The title doubles as the header key, so each section in the same list needs a distinct
    // title, since lazy list keys must be unique.
    stickyHeader(key = title) { SectionHeader(title = title) }
    if (active.isEmpty()) {
        // Prefixing the title keeps this placeholder key apart from other sections' placeholders.
        item(key = "$title:empty") {
            Text(
                "No accounts",
                style = ClsText.Body,
                color = ClsTextFaint,
                modifier = Modifier.padding(horizontal = ClsSpacing.l, vertical = ClsSpacing.m),
            )
        }
    } else {
        // Keys join the title with identityKey of kind, display name and bank, so one account may
        // appear in several sections, but accounts within a section must differ in one of those
        // values.
        items(active, key = { "$title:${identityKey(it.kind, it.displayName, it.bank)}" }) { account ->
            // Only the settled state is accepted, so a swipe never dismisses the row by itself.
            HideSwipeContainer(
                onHide = onHide,
                onOpenMessage = onOpenMessage,
                accountSmsCount = accountSmsCount,
                snapToEnd = false,
                confirmValueChange = { it == SwipeToDismissBoxValue.Settled },
            ) {
                TonalCard(
                    modifier = Modifier.padding(horizontal = ClsSpacing.m, vertical = ClsSpacing.xs),
                ) {
                    // The paused flag is shared by every row, while a toggle reports which account
                    // it came from.
                    AccountRow(
                        account = account,
                        onHide = { onHide(account) },
                        accountSmsCount = accountSmsCount,
                        onOpenMessage = onOpenMessage,
                        detailLabel = if (harden) HARDENED_ACCOUNT_DETAIL else "History",
                        showDetail = false,
                        paused = paused,
                        onTogglePaused = { onTogglePaused(account) },
                    )
                    AccountLookupActions(
                        account = account,
                        accountSmsCount = accountSmsCount,
                        harden = harden,
                        onOpenMessage = { refId ->
                            if (refId != null) onOpenMessage(refId)
                        },
                    )
                    HorizontalDivider(color = ClsDivider)
                    compactInr(account, 1, firstSeen = account.firstSeen)?.let { line ->
                        CompactInrTag(text = line, label = CompactInrLabel.Bank)
                    }
                    compactInr(account, 2, firstSeen = account.firstSeen)?.let { line ->
                        CompactInrTag(text = line, label = CompactInrLabel.Card)
                    }
                    // Unlike the bank and card tags, the wallet tag is dated from createdDate
                    // instead of firstSeen.
                    compactInr(account, 3, firstSeen = account.createdDate)?.let { line ->
                        CompactInrTag(text = line, label = CompactInrLabel.Wallet)
                    }
                }
            }
        }
    }
}
