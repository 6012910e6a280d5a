/*
 * Adapts CompactInr.LoadMoreRow to a lambda that takes a composer and flags, forwarding the stored
 * arguments.
 */
package app.talrafen.ui.finance

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class LoadMoreRowContent(
    private val isLoading: Boolean,
    private val canLoadMore: Boolean,
    private val onLoadMore: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int
) : Function2<Composer, Int, Unit> { override fun invoke(composer: Composer, force: Int) {
        // The stored changed flags get their lowest bit set before passing through
        // updateChangedFlags.
        CompactInr.LoadMoreRow(isLoading, canLoadMore, onLoadMore, modifier, composer, updateChangedFlags(changed or 1)) } }
