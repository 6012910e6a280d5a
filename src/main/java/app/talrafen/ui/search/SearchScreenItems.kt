package app.talrafen.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import app.talrafen.ui.components.compose

/** The search list's pill rows as compiled list builders hand them to `item`: kind 0 the categories, 1 the dates. */
class SearchScreenLambda3(
    private val kind: Int,
    private val state: MutableState<SearchUiState>,
    private val model: SearchViewModel,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composer.compose {
        if (kind == 0) CategoryFilterRow(state.value, model) else DateFilterRow(state.value, model)
    }
}

/** A paged search result at item index, its text highlighted by the query in [queryState]; [onOpen] opens it by thread and message id. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class SearchScreenLambda6(
    private val results: LazyPagingItems<*>,
    private val onOpen: Function2<*, *, *>,
    private val queryState: MutableState<*>,
    state: MutableState<SearchUiState>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.compose {
        (results[index] as SearchResultItem?)?.let { SearchResultRow(it, queryState.value as String, onOpen as (Long, Long) -> Unit) }
    }
}

/** The too-short-query hint and the no-results state as list items. */
internal val minLengthHintItem: Function3<LazyItemScope, Composer, Int, Unit> = { scope, composer, _ -> composer.compose { lambda_2(scope) } }
internal val noResultsItem: Function3<LazyItemScope, Composer, Int, Unit> = { scope, composer, _ -> composer.compose { lambda_3(scope) } }
