package app.talrafen.ui.search

import app.talrafen.domain.model.Category

/**
 * Immutable filter + state snapshot of the search screen.
 */
data class SearchUiState(
    /** Selected category scope; null when none is selected. */
    val category: Category?,
    /** Date-range scope. */
    val dateFilter: DateFilter,
    /** True once the current query has produced a result batch. */
    val searched: Boolean,
    /** Query is present but shorter than the minimum length. */
    val belowMinLength: Boolean,
    /** Whether avatars are shown in their rich form. */
    val richAvatars: Boolean,
)
