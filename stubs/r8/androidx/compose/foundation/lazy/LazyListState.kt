// Bridge: LazyListState's private scrollPosition, which a merged body in the app reads
// (ui/inbox/InboxUndoCollector, id 3).
package r8.androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.LazyListScrollPosition
import androidx.compose.foundation.lazy.LazyListState

private val FIELD = LazyListState::class.java.getDeclaredField("scrollPosition").apply { isAccessible = true }

internal val LazyListState.scrollPosition: LazyListScrollPosition
    get() = FIELD.get(this) as LazyListScrollPosition
