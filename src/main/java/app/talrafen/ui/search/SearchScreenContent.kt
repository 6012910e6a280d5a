/*
 * Builds the message search screen from a SearchViewModel's flows. SearchScreenContent collects
 * the view model's uiState, query and matches, puts the query field in the top bar and fills a
 * lazy list with the pill rows, then the hint, the no-results state or the result rows. Every
 * keystroke and tap goes back through the view model's setters, whose flows then recompute matches
 * and uiState, so the screen keeps no search state of its own. Each result row highlights the
 * query through SearchScreenKt.highlight and reports its thread and message id to onOpen.
 */
package app.talrafen.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.talrafen.R
import app.talrafen.domain.model.Category
import app.talrafen.ui.components.CategoryBadge
import app.talrafen.ui.components.TooltipIconButton
import app.talrafen.ui.components.compose
import app.talrafen.ui.components.displayName

/**
 * The search screen as compiled callers reach it (RecomposeCall kind 16 restarts it): [onOpen]
 * opens a result at its message, by thread and message id.
 */
fun SearchScreen(onOpen: (Long, Long) -> Unit, onBack: () -> Unit, vm: SearchViewModel, composer: Composer, changed: Int) =
    composer.compose { SearchScreenContent(onOpen, onBack, vm) }

/**
 * The query field (with clear), category and date pills, then the hint while the query is too
 * short, the no-results state, or the matching messages with the query highlighted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchScreenContent(onOpen: (Long, Long) -> Unit, onBack: () -> Unit, vm: SearchViewModel) {
    // Each flow is collected only while the screen's lifecycle is at least started; below that the
    // last collected value stays shown.
    val ui by vm.uiState.collectAsStateWithLifecycle()
    val query by vm.query.collectAsStateWithLifecycle()
    // Null until the trimmed query has at least two characters, an empty list when the search
    // found nothing, otherwise the matching rows.
    val rows by vm.matches.collectAsStateWithLifecycle()
    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = { TooltipIconButton(stringResource(R.string.action_back), onBack, Icons.AutoMirrored.Filled.ArrowBack) },
                title = {
                    TextField(
                        value = query,
                        onValueChange = vm::onQueryChange,
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = lambda_1,
                        trailingIcon = if (query.isNotEmpty()) {
                            { TooltipIconButton(stringResource(R.string.search_clear), vm::clearQuery, Icons.Filled.Close) }
                        } else null,
                        singleLine = true,
                    )
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            // A fixed key keeps the pills as the list's first item, with the same identity, while
            // the items below it come and go.
            item(key = "filters") {
                CategoryFilterRow(ui, vm)
                DateFilterRow(ui, vm)
            }
            // Copied to a local because a delegated property cannot be smart-cast; the null checks
            // below narrow found instead.
            val found = rows
            // The branches are tried in order and at most one applies. A query of one character
            // after trimming shows the hint; an empty query is not below the minimum and leaves
            // matches null, so no branch runs and only the pills show. For example "a" gives the
            // hint, "ab" with no rows the empty state, "ab" with rows the results; until the first
            // search for a long-enough query finishes, matches is still null and nothing shows
            // below the pills.
            when {
                ui.belowMinLength -> item(key = "hint", content = lambda_2)
                found != null && found.isEmpty() -> item(key = "empty", content = lambda_3)
                // Keyed by message id so each row keeps its identity as the results change;
                // Compose requires these keys to be unique within the list.
                found != null -> items(found, key = { it.message.id }) { result -> SearchResultRow(result, query, onOpen) }
            }
        }
    }
}

/** The category pills: all, then one per category; tapping the selected one clears it. */
@Composable
internal fun CategoryFilterRow(ui: SearchUiState, vm: SearchViewModel) {
    // Scrolls sideways, with 16 dp at each end and 8 dp between pills.
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // All is selected exactly when no category is set, and tapping it always clears the
        // category.
        item { FilterChip(ui.category == null, { vm.selectCategory(null) }, { Text(stringResource(R.string.search_category_all)) }) }
        // One pill per Category entry in declaration order. Tapping the selected pill clears it
        // back to All; tapping another selects it directly, with no pass through All.
        items(Category.entries) { category ->
            FilterChip(ui.category == category, { vm.selectCategory(if (ui.category == category) null else category) }, { Text(displayName(category)) })
        }
    }
}

/** The date pills. */
@Composable
internal fun DateFilterRow(ui: SearchUiState, vm: SearchViewModel) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // One pill per DateFilter in declaration order. Unlike the categories, tapping the
        // selected pill keeps it selected, so exactly one date pill is always selected.
        items(DateFilter.entries) { filter ->
            FilterChip(ui.dateFilter == filter, { vm.selectDateFilter(filter) }, { Text(dateFilterLabel(filter)) })
        }
    }
}

/**
 * The when is an expression over every DateFilter value, so a new value will not compile until it
 * gets a label here.
 */
@Composable
private fun dateFilterLabel(filter: DateFilter): String = stringResource(
    when (filter) {
        DateFilter.ANY -> R.string.search_date_any
        DateFilter.LAST_7_DAYS -> R.string.search_date_7d
        DateFilter.LAST_30_DAYS -> R.string.search_date_30d
        DateFilter.LAST_YEAR -> R.string.search_date_year
    },
)

/** A result: the sender, the message with the query highlighted, its category and, for a match on the sender alone, why it is here. */
@Composable
internal fun SearchResultRow(result: SearchResultItem, query: String, onOpen: (Long, Long) -> Unit) {
    val message = result.message
    ListItem(
        headlineContent = { Text(result.display.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        supportingContent = {
            Text(SearchScreenKt.highlight(message.body, query, currentComposer), maxLines = 2, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        },
        overlineContent = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                CategoryBadge(message.category)
                if (result.matchedOnSenderOnly) {
                    // Shown only when not every query word occurs in the body, which means the row
                    // was found through its sender or a contact's number; the sender string fills
                    // the resource's format argument.
                    Text(stringResource(R.string.search_sender_match, message.sender), style = MaterialTheme.typography.labelSmall,
                        color = MaterialTheme.colorScheme.tertiary, maxLines = 1)
                }
            }
        },
        modifier = Modifier.clickable { onOpen(message.threadId, message.id) },
    )
}
