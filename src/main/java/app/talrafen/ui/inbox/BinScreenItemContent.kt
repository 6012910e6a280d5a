package app.talrafen.ui.inbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import app.talrafen.ui.components.compose

/**
 * The bin's row as the compiled list builds it (BinScreenLambda5 id 0): item [index] of [items]
 * drawn by [BinRow], its delete-for-good confirmed through [confirmDeleteForever]. The list's
 * [uiState] and the screen's [other] state are captured with them but not read by the row.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class BinScreenItemContent(
    private val items: List<InboxItem>,
    private val viewModel: BinViewModel,
    uiState: MutableState<*>,
    private val confirmDeleteForever: MutableState<*>,
    other: MutableState<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        composer.compose { BinRow(items[index], viewModel, confirmDeleteForever as MutableState<Any?>) }
}
